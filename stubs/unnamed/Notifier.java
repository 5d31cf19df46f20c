package unnamed;

// Stand-in for datatransport's WorkScheduler (ServiceDependencies.clock, Scheduler.notifier): its schedule.
public interface Notifier {
    void dispatch(Session session, int attempt);
}
