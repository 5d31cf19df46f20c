package unnamed;

// Stand-in for OkHttp's TaskRunner as TaskRunnable drains it: its tasks, run count and logger.
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class TaskRunner {
    public final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    public final List<QueuedTask> tasks = new ArrayList<>();
    public int activeCount;

    /** Takes the first task whose time has come, or returns null when none has. */
    public QueuedTask nextTask() {
        long now = System.nanoTime();
        for (QueuedTask task : tasks) {
            if (task.nextRunNanos - now <= 0) {
                tasks.remove(task);
                return task;
            }
        }
        return null;
    }

    /** A task that asked for another run (delay not -1) goes back, due after the delay. */
    public void afterRun(QueuedTask task, long delayNanos, boolean completedNormally) {
        if (delayNanos != -1L) {
            task.nextRunNanos = System.nanoTime() + delayNanos;
            tasks.add(task);
        }
    }
}
