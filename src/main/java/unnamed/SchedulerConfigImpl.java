/*
 * Holds a Clock and a map of per-Priority config values, and derives equals, hashCode and toString
 * from those two fields alone.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfigImpl extends SchedulerConfig {
  public final Clock clock;
  public final HashMap values;

  public SchedulerConfigImpl(Clock clock, HashMap values) {
    this.clock = clock;
    this.values = values;
  }

  @Override
  public final Clock getClock() {
    return clock;
  }

  @Override
  public final Map<Priority, SchedulerConfig.ConfigValue> getValues() {
    return values;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      // Equality accepts any SchedulerConfig and compares through its getters, so another subclass
      // with an equal clock and equal values compares equal.
      if (o instanceof SchedulerConfig) {
        SchedulerConfig that = (SchedulerConfig) o;
        if (clock.equals(that.getClock()) && values.equals(that.getValues())) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // XORs the clock hash with a fixed constant, multiplies by 1000003, then XORs in the map hash.
    // getValues returns this same map, so changing the map changes the hash.
    int h = (clock.hashCode() ^ 0xf4243) * 1000003;
    return values.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
  }
}
