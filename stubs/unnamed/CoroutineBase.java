package unnamed;

// Stand-in for kotlinx.coroutines' AbstractCoroutine as ThreadUnparker extends it.
public abstract class CoroutineBase<T> {
    public CoroutineBase(TaskContext context, boolean active) {
    }

    public void afterCompletion(Object state) {
    }
}
