package unnamed;

// Stand-in for datatransport's Uploader as DeferredDispatch and DelayedTask read it: the three fields.
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.time.Clock;

public class Scheduler {
    public WorkScheduler notifier;
    public Storage store;
    public Clock clock;
}
