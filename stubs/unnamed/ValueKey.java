package unnamed;

// Stand-in for datatransport's Priority as SchedulerConfig keys its values by it; no member is called.
public interface ValueKey {
}
