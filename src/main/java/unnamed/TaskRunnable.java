/*
 * Runnable whose mode picks the work. Mode 0 runs a TaskHolder's worker. Any other mode turns the
 * current thread into a worker loop for a TaskRunner. The loop takes each task under the runner's
 * lock, renames the thread after it, runs it and reports the outcome under the lock. It repeats
 * until nextTask returns null, and the original thread name is restored however it ends.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {

  public final Object target;
  public final int mode;

  public TaskRunnable(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        ((TaskHolder) target).worker.execute();
        return;
      default:
        TaskRunner taskRunner = (TaskRunner) target;
        QueuedTask task;
        synchronized (taskRunner) {
          taskRunner.activeCount++;
          task = taskRunner.nextTask();
        }
        if (task == null) {
          return;
        }
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        try {
          while (true) {
            currentThread.setName(task.name);
            TaskRunner runner = (TaskRunner) target;
            Logger logger = runner.logger;
            TaskQueue queue = task.queue;
            boolean isLoggable = logger.isLoggable(Level.FINE);
            // Timings are taken only when FINE logging is on, which is also the only case where
            // startNanos is replaced.
            long startNanos = -1L;
            if (isLoggable) {
              startNanos = System.nanoTime();
              TaskLogger.log(logger, task, queue, "starting");
            }
            long delayNanos;
            try {
              delayNanos = task.runOnce();
            } catch (Throwable error) {
              if (isLoggable) {
                TaskLogger.log(logger, task, queue, "failed a run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos));
              }
              throw error;
            }
            if (isLoggable) {
              TaskLogger.log(logger, task, queue, "finished run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos));
            }
            TaskRunner taskRunner2 = (TaskRunner) target;
            synchronized (taskRunner2) {
              // true marks a normal run, and the delay returned by runOnce is passed on to
              // afterRun.
              taskRunner2.afterRun(task, delayNanos, true);
              task = taskRunner2.nextTask();
            }
            if (task == null) {
              return;
            }
          }
        } catch (Throwable failure) {
          TaskRunner taskRunner3 = (TaskRunner) target;
          synchronized (taskRunner3) {
            // A failed run is reported with delay -1 and false before the failure is handled.
            taskRunner3.afterRun(task, -1L, false);
          }
          // An InterruptedException ends the loop quietly after the thread's interrupt flag is
          // restored. Any other failure is rethrown.
          if (!(failure instanceof InterruptedException)) {
            throw failure;
          }
          Thread.currentThread().interrupt();
        } finally {
          currentThread.setName(name);
        }
        return;
    }
  }
}
