/*
 * Critical section, run under a SynchronizationGuard, that records in the owner's store the next
 * call time for a transport context as the owner's clock time plus delayMillis; for example, a
 * clock at 10000 and a delay of 5000 record 15000.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DelayedTask implements SynchronizationGuard.CriticalSection {
	public final Scheduler owner;
	public final TransportContext task;
	public final long delayMillis;
	
	public DelayedTask(Scheduler owner, TransportContext task, long delayMillis) {
		this.owner = owner;
		this.task = task;
		this.delayMillis = delayMillis;
	}
	
	@Override
	public final Object execute() {
		this.owner.store.recordNextCallTime(this.owner.clock.getTime() + this.delayMillis, this.task);
		return null;
	}
}
