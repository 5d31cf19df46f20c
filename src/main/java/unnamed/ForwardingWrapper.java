/*
 * Abstract zp0.i that forwards each overridden call to the object returned by delegate(), which
 * subclasses supply. delegate() is called afresh on every forward, so the target can change
 * between calls.
 */
package unnamed;

import java.util.List;

public abstract class ForwardingWrapper extends zp0.i {
    public abstract zp0.i delegate();

    public ForwardingWrapper() {
    }

    @Override
    public final List<r30> b() {
        return delegate().b();
    }

    @Override
    public final qk d() {
        return delegate().d();
    }

    @Override
    public final Object e() {
        return delegate().e();
    }

    @Override
    public final void f() {
        delegate().f();
    }

    /**
     * Left non-final, unlike the forwarders above it, so subclasses may replace this forwarding.
     */
    @Override
    public void g() {
        delegate().g();
    }

    @Override
    public void i(List<r30> list) {
        delegate().i(list);
    }

    @Override
    public String toString() {
        vy0.a toStringHelper = vy0.b(this);
        toStringHelper.c(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
