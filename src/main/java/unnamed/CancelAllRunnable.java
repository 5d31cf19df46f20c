/*
 * Runnable that cancels every service record in a collection except one exempt record, then
 * cancels two optional futures and finally calls afterCancel on the manager. All inputs are
 * captured at construction, and the loop walks the collection as it stands when run() executes.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Future;

public final class CancelAllRunnable implements Runnable {
    public final ServiceManagerImpl manager;
    public final ServiceManagerImpl.ServiceRecord exemptService;
    public final Future indefiniteFuture;
    public final Future loggingFuture;
    public final Collection servicesByState;

    public CancelAllRunnable(ServiceManagerImpl serviceManagerImpl, Collection collection, ServiceManagerImpl.ServiceRecord serviceRecord, Future future, Future future2) {
        this.manager = serviceManagerImpl;
        this.servicesByState = collection;
        this.exemptService = serviceRecord;
        this.indefiniteFuture = future;
        this.loggingFuture = future2;
    }

    @Override
    public final void run() {
        for (ServiceManagerImpl.ServiceRecord serviceRecord : (Collection<ServiceManagerImpl.ServiceRecord>) this.servicesByState) {
            // Identity comparison, so only that exact record object is spared.
            if (serviceRecord != this.exemptService) {
                serviceRecord.service.cancel(ServiceManagerImpl.CANCEL_REASON);
            }
        }
        Future future = this.indefiniteFuture;
        if (future != null) {
            // Either future may be null; cancel(false) lets an already running task finish instead
            // of interrupting it.
            future.cancel(false);
        }
        Future future2 = this.loggingFuture;
        if (future2 != null) {
            future2.cancel(false);
        }
        // Runs last, after every cancellation has been requested.
        this.manager.afterCancel();
    }
}
