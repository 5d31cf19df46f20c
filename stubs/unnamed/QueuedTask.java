package unnamed;

// Stand-in for OkHttp's Task as TaskRunnable runs it: name, queue, runOnce (the delay before the next run, -1 for none).
public abstract class QueuedTask {
    public final String name;
    public final TaskQueue queue;
    public long nextRunNanos;

    public QueuedTask(String name, TaskQueue queue) {
        this.name = name;
        this.queue = queue;
    }

    public abstract long runOnce();
}
