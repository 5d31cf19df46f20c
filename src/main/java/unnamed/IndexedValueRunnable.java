/*
 * Carries a value from a background step to the prayer screen: for index 4 it casts value to
 * SalatTimeActivity.PrayerTimes and hands it to the activity's showPrayerTimes. Other indexes do
 * nothing.
 */
package unnamed;

import com.zaldafen.salafiapp.PrayerTimeCallback;
import com.zaldafen.salafiapp.SalatTimeActivity;

/**
 * Posted with the object it acts on and a value; index 4 shows the parsed day's prayer times.
 */
public final class IndexedValueRunnable implements Runnable {
    public final int index;
    public final Object target;
    /**
     * Must be a SalatTimeActivity.PrayerTimes when index is 4, or the cast throws.
     */
    public final Object value;

    public IndexedValueRunnable(int index, Object target, Object value) {
        this.index = index;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        if (index == 4) {
            ((PrayerTimeCallback) target).activity.showPrayerTimes((SalatTimeActivity.PrayerTimes) value);
        }
    }
}
