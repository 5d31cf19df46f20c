/*
 * Both constructor arguments are ignored, unlike AbstractCoroutine, which joins the given context
 * and parent job.
 */
package unnamed;

// Stand-in for kotlinx.coroutines' AbstractCoroutine as ThreadUnparker extends it.
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineBase<T> {
    public CoroutineBase(CoroutineContext context, boolean active) {
    }

    public void afterCompletion(Object state) {
    }
}
