/*
 * Closes the progress dialog of the Quran settings screen that StartedRunnable.settingsOf finds
 * from the listener.
 */
package unnamed;

/**
 * A translation or tafsir download of the Quran settings has ended (done or failed): its progress
 * dialog closes.
 */
public class AllDoneRunnable implements Runnable {
    public final Object listener;
    public final int kind;

    public AllDoneRunnable(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        StartedRunnable.settingsOf(listener).progressDialog.dismiss();
    }
}
