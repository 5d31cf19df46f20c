/*
 * Base class that forwards state queries and closing to a wrapped source and names itself by its
 * runtime class and the delegate.
 */
package unnamed;

public abstract class ForwardingCloseable implements ReadSource {
    public final ReadSource delegate;

    public ForwardingCloseable(ReadSource delegate) {
        // getClass() here only rejects a null delegate with NullPointerException.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final SourceState getState() {
        return delegate.getState();
    }

    @Override
    public void close() {
        try {
            delegate.close();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only satisfies the compiler;
            // checked exceptions from close leave unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "" + getClass().getSimpleName() + '(' + delegate + ')';
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
