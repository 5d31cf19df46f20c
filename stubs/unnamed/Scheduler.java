package unnamed;

// Stand-in for datatransport's Uploader as DeferredDispatch and DelayedTask read it: the three fields.
import com.google.android.datatransport.runtime.time.Clock;

public class Scheduler {
    public Notifier notifier;
    public Storage store;
    public Clock clock;
}
