/*
 * Transport whose b() builds an ErrorResultTask from a fixed non-OK status and progress value for
 * every call attempt, and whose d() cannot be used.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class FailedTransport implements rm {
    public final pm.a progress;
    public final op1 status;

    public FailedTransport(op1 status2, pm.a rpcProgress) {
        // Rejects, with IllegalArgumentException, any status whose f() returns true.
        Preconditions.checkArgument(!status2.f(), "error must not be OK");
        this.status = status2;
        this.progress = rpcProgress;
    }

    @Override
    public final om b(jy0<?, ?> methodDescriptor, fy0 metadata, ri callOptions, qm[] clientStreamTracerArr) {
        // Method descriptor, metadata and call options are ignored; only the tracer array is
        // passed along with the stored status and progress.
        return new ErrorResultTask(this.status, this.progress, clientStreamTracerArr);
    }

    @Override
    public final bl0 d() {
        throw new UnsupportedOperationException("Not a real transport");
    }
}
