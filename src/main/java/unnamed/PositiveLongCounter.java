package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class PositiveLongCounter {
    public static final Logger logger = Logger.getLogger(PositiveLongCounter.class.getName());

    public final class CounterValue {
        public final long value;

        public CounterValue(long value) {
            this.value = value;
        }
    }

    public final AtomicLong value = new AtomicLong();

    /**
     * A starting value of zero or below is rejected by Preconditions.checkArgument before anything is
     * stored.
     */
    public PositiveLongCounter(long value) {
        Preconditions.checkArgument(value > 0, "value must be positive");
        this.value.set(value);
    }

}
