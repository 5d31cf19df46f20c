/*
 * A critical section that, when run under a synchronization guard, asks the scheduler's notifier
 * to schedule the stored transport context again with the attempt count raised by one. It returns
 * null because it produces no value.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DeferredDispatch implements SynchronizationGuard.CriticalSection {
    public final Scheduler scheduler;
    public final TransportContext session;
    public final int attempt;

    public DeferredDispatch(Scheduler scheduler, TransportContext session, int attempt) {
        this.scheduler = scheduler;
        this.session = session;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        this.scheduler.notifier.schedule(this.session, this.attempt + 1);
        return null;
    }
}
