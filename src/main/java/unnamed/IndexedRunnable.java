/*
 * Dispatches on index and casts the object to the type that step expects. A mismatched pair throws
 * ClassCastException when run.
 */
package unnamed;

import com.zaldafen.salafiapp.DownloadManager2;
import com.zaldafen.salafiapp.PrayerTimeCallback;

/**
 * Posted with the object it acts on; index picks the step: 2 tells the download listener the queue
 * is done, 4 shows the prayer screen's server-problem message.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        // Indices other than 2 and 4 do nothing.
        switch (index) {
            case 2:
                ((DownloadManager2) target).listener.onAllDone();
                break;
            // The message text is fixed here and does not come from the failure.
            case 4:
                ((PrayerTimeCallback) target).activity.showMessage("সার্ভার সমস্যা। কিছুক্ষণ পর আবার চেষ্টা করুন।");
                break;
        }
    }
}
