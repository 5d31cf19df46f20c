/*
 * Continuation contract: exposes a CoroutineContext and receives its outcome through resumeWith as
 * a plain Object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation2<T> {
    public CoroutineContext getContext();

    public void resumeWith(Object result);
}
