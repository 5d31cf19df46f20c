package unnamed;

// Stand-in for Guava's ServiceManager internals as CancelAllRunnable uses them: the cancel reason, afterCancel and the service records.
public abstract class ServiceManagerImpl {
    public static final String CANCEL_REASON = "cancelled";

    public abstract void afterCancel();

    public interface CancellableService {
        void cancel(String reason);
    }

    public static final class ServiceRecord {
        public CancellableService service;
    }
}
