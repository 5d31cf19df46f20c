/*
 * Runnable that routes one progress update by the target's type; the fields first to third mean
 * different things on each path.
 */
package unnamed;

import com.zaldafen.salafiapp.DownloadManager2;

/**
 * Download progress, posted two ways. From a DownloadManager2.DownloadThread (percent, bytes
 * received, total bytes) it is handed to the manager's listener under the thread's key. From a
 * Quran settings download listener (total, received, percent) it moves the progress dialog.
 */
public final class ProgressRunnable implements Runnable {
    public final Object target;
    public final int first;
    public final int second;
    /**
     * The total bytes for a DownloadThread; on the settings path, the percent given to the dialog.
     */
    public final int third;

    public ProgressRunnable(Object target, int first, int second, int third) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        if (target instanceof DownloadManager2.DownloadThread) {
            DownloadManager2.DownloadThread thread = (DownloadManager2.DownloadThread) target;
            // When the manager has no listener, the update is dropped.
            if (thread.manager.listener != null) {
                thread.manager.listener.onProgress(thread.key, first, second, third);
            }
        } else {
            // Any other target goes through StartedRunnable.settingsOf. The dialog's max is 100,
            // so third is a percent; e.g. 45 fills the bar to 45%.
            StartedRunnable.settingsOf(target).progressDialog.setProgress(third);
        }
    }
}
