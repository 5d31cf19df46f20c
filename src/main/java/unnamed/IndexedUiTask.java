/*
 * Runnable that, for index 4, shows a fixed message on the activity held by a PrayerTimeCallback
 * target. Any other index does nothing.
 */
package unnamed;

import com.zaldafen.salafiapp.PrayerTimeCallback;

/**
 * Posted with the object it acts on; index 4 shows the prayer screen's unreadable-reply message.
 */
public final class IndexedUiTask implements Runnable {
    public final Object target;
    public final int index;

    public IndexedUiTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        // Here target must be a PrayerTimeCallback, or the cast throws ClassCastException.
        if (index == 4) {
            ((PrayerTimeCallback) target).activity.showMessage("সালাতের সময় পড়া যায়নি। কিছুক্ষণ পর আবার চেষ্টা করুন।");
        }
    }
}
