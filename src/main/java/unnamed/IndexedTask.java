/*
 * Runnable posted to run one of two UI steps, chosen by index. It casts target to the type that
 * step needs, and any other index does nothing.
 */
package unnamed;

import com.zaldafen.salafiapp.DownloadManager2;
import com.zaldafen.salafiapp.PrayerTimeCallback;

/**
 * Posted with the object it acts on; index picks the step: 1 tells the download listener a file
 * started, 3 shows the prayer screen's day-not-found message.
 */
public final class IndexedTask implements Runnable {
    /**
     * Holds a DownloadManager2.DownloadThread for index 1 or a PrayerTimeCallback for index 3. A
     * mismatched pair throws ClassCastException in run.
     */
    public final Object target;
    public final int index;

    public IndexedTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 1:
                // The listener is read when the task runs, so a listener cleared after posting is
                // skipped.
                DownloadManager2 manager = ((DownloadManager2.DownloadThread) target).manager;
                if (manager.listener != null) manager.listener.onStarted();
                break;
            case 3:
                ((PrayerTimeCallback) target).activity.showMessage("আজকের সালাতের সময় পাওয়া যায়নি।");
                break;
        }
    }
}
