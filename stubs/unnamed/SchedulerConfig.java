package unnamed;

// Stand-in for datatransport's SchedulerConfig as SchedulerConfigImpl extends it: clock, values per key.
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;

public abstract class SchedulerConfig {
    public abstract Clock getClock();

    public abstract Map<Priority, ConfigValue> getValues();

    public abstract static class ConfigValue {
    }
}
