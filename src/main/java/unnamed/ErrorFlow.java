/*
 * A flow collector whose emit never completes normally: it rethrows the stored throwable, so
 * collection stops at the first emitted value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorFlow implements FlowCollector<Object> {
    public final Throwable error;

    public ErrorFlow(Throwable th) {
        this.error = th;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        // sneakyThrow itself throws, so this outer throw is never reached. It only satisfies the
        // compiler, letting checked throwables leave emit undeclared.
        throw ErrorFlow.<RuntimeException>sneakyThrow(this.error);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
