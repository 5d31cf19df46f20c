package unnamed;

// Stand-in for datatransport's EventStore, as ServiceDependencies and Scheduler hold it.
public interface Storage {
    void recordNextCallTime(long timeMillis, Session session);
}
