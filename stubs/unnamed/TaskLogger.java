package unnamed;

// Stand-in for OkHttp's TaskLogger as TaskRunnable calls it: a FINE line per task step, durations in µs, ms or s.
import java.util.logging.Logger;

public final class TaskLogger {
    public static void log(Logger logger, QueuedTask task, TaskQueue queue, String message) {
        logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    public static String formatDuration(long ns) {
        String s = ns < 999_500 ? (ns + 500) / 1_000 + " µs"
                : ns < 999_500_000 ? (ns + 500_000) / 1_000_000 + " ms"
                : (ns + 500_000_000) / 1_000_000_000 + " s ";
        return String.format("%6s", s);
    }
}
