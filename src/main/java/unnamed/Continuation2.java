package unnamed;

public interface Continuation2<T> {
    public ExecutionContext getContext();

    /**
     * Takes the result as a plain Object, so T is not checked here.
     */
    public void resumeWith(Object result);
}
