/*
 * Holds one ze1.a built from the given throwable at construction, and both d() and g() return it.
 * It always reports not ready, and its retry, call and cancel operations throw
 * IllegalStateException.
 */
package unnamed;

public final class FailedResultHolder implements ze1.b {
    public final ze1.a result;

    @Override
    public ze1.a d() {
        return result;
    }

    @Override
    public ze1.b f() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public pc1 a() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public ze1.a g() {
        return result;
    }

    public FailedResultHolder(Throwable throwable) {
        this.result = new ze1.a(this, null, throwable, 2);
    }
}
