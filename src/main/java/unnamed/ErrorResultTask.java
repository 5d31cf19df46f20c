/*
 * Client stream that fails as soon as it starts: it holds a non-OK status and a progress value,
 * and start reports that failure first to each tracer and then to the listener.
 */
package unnamed;

public final class ErrorResultTask extends ClientStreamBase {
    public final CallStatus error;
    public final StreamListener.Progress progress;
    public final StreamTracer[] tasks;
    public boolean started;

    public ErrorResultTask(final CallStatus error, final StreamListener.Progress progress, final StreamTracer[] tasks) {
        // The status must be an error; an OK status is rejected when the object is built.
        Checks.checkArgument(!error.isOk(), "error must not be OK");
        this.error = error;
        this.progress = progress;
        this.tasks = tasks;
    }

    @Override
    public final void start(final StreamListener listener) {
        // Start is allowed only once; a second call fails the state check before any tracer is
        // notified again.
        Checks.checkState(!this.started, "already started");
        this.started = true;
        final StreamTracer[] tasks = this.tasks;
        for (int length = tasks.length, i = 0; i < length; ++i) {
            // Every tracer sees the close before the listener does, all with the same error
            // status.
            tasks[i].onStreamClosed(this.error);
        }
        listener.onClosed(this.error, this.progress, new HeaderSet());
    }

    @Override
    public final void describe(final DebugInsight insight) {
        insight.append(this.error, "error");
        insight.append(this.progress, "progress");
    }
}
