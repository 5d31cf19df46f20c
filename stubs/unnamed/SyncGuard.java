package unnamed;

// Stand-in for datatransport's SynchronizationGuard as DelayedTask names it: its critical section.
public interface SyncGuard {
    interface ActionCallback {
        Object call();
    }
}
