package unnamed;

// Stand-in for datatransport's EventStore, as ServiceDependencies and Scheduler hold it.
import com.google.android.datatransport.runtime.TransportContext;

public interface Storage {
    void recordNextCallTime(long timeMillis, TransportContext session);
}
