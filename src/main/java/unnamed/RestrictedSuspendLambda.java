/*
 * Continuation base that calls Assertions.fail for any non-null completion whose context is not
 * EmptyContext.INSTANCE, and always reports EmptyContext.INSTANCE as its context.
 */
package unnamed;

public abstract class RestrictedSuspendLambda extends BaseContinuation {
    public RestrictedSuspendLambda(Continuation2<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            Assertions.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            // throw null keeps this branch from returning normally even if fail does not throw.
            throw null;
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
