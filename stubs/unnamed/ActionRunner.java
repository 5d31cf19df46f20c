package unnamed;

// Stand-in for datatransport's SynchronizationGuard as DeferredDispatch names it: its critical section.
public interface ActionRunner {
    interface ActionCallback {
        Object execute();
    }
}
