/*
 * Suspension frame for joinAll, keeping the loop iterator, resume label and last result between
 * suspensions.
 */
package unnamed;

import java.util.Iterator;

@vu(c = "kotlinx.coroutines.AwaitKt", f = "Await.kt", l = 58, m = "joinAll")
public final class JoinAllContinuation extends or {
    public Iterator iterator;
    public int label;
    public Object result;

    public JoinAllContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed before it is passed back into
        // id.l.
        this.label |= Integer.MIN_VALUE;
        return id.l(null, this);
    }
}
