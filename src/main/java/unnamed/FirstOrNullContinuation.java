/*
 * Holds the suspended state of a firstOrNull call on a flow between resumptions: collector, flow,
 * result and a label word.
 */
package unnamed;

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = { 179 }, m = "firstOrNull")
public final class FirstOrNullContinuation<T> extends BaseContinuation {
    public ObjectHolder collector;
    public FlowReceiver flow;
    public Object result;
    public int labelBits;

    public FirstOrNullContinuation(final Continuation2 continuation2) {
        super(continuation2);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets bit 31 of labelBits before re-entering firstOrNull and leaves the lower bits
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return ReduceOperations.firstOrNull(null, this);
    }
}
