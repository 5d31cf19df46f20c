/*
 * Schedules a resolution task on a SyncContext after a delay taken from a BackoffPolicy that is
 * created lazily, and keeps at most one pending scheduled task at a time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {
    public static final Logger LOGGER =
            Logger.getLogger(DnsBackoffScheduler.class.getName());

    public final BackoffPolicy.Provider backoffFactory;
    public final ChannelRuntime.TimerService resolveTask;
    public final SyncContext scheduler;
    public BackoffPolicy backoff;
    public SyncContext.ScheduledHandle scheduledResolution;

    public DnsBackoffScheduler(BackoffPolicy.Provider backoffFactory, ChannelRuntime.TimerService resolveTask,
            SyncContext scheduler) {
        this.backoffFactory = backoffFactory;
        this.resolveTask = resolveTask;
        this.scheduler = scheduler;
    }

    public final void scheduleResolution(Resolution.Task balancer) {
        SyncContext scheduler = this.scheduler;
        // The context check runs before any field is read or written.
        scheduler.throwIfNotInThisContext();

        BackoffPolicy backoff = this.backoff;
        // The policy is created once and then reused, so successive schedules follow its sequence
        // of delays.
        if (backoff == null) {
            BackoffPolicy.Provider backoffFactory = this.backoffFactory;
            backoff = backoffFactory.get();
            this.backoff = backoff;
        }

        SyncContext.ScheduledHandle resolution = this.scheduledResolution;
        if (resolution != null) {
            SyncContext.ManagedRunnable state = resolution.runnable;
            boolean done;
            // A handle whose task is neither cancelled nor started is still pending, so the call
            // returns without drawing a new delay.
            done = state.cancelled || state.started;
            if (!done) {
                return;
            }
        }

        // The delay is drawn only when scheduling goes ahead, so skipped calls do not advance the
        // backoff.
        long delayNanos = backoff.nextBackoffNanos();

        resolution = scheduler.schedule(balancer, delayNanos, TimeUnit.NANOSECONDS, resolveTask);
        this.scheduledResolution = resolution;
        Level level = Level.FINE;
        LOGGER.log(level, "Scheduling DNS resolution backoff for {0}ns", delayNanos);
    }
}
