package unnamed;

// Stand-in for Kotlin's CoroutineContext as Continuation2 names it; no member is called.
public interface ExecutionContext {
}
