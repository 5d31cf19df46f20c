/*
 * Carries a step number, the object it acts on and an argument to the main thread; only index 4
 * has work to do.
 */
package unnamed;

import com.zaldafen.salafiapp.DownloadManager2;

/**
 * Posted with the object it acts on and an argument; index 4 tells the download listener that the
 * thread's file failed.
 */
public final class IndexedArgsRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final Object arg;

    public IndexedArgsRunnable(int index, Object target, Object arg) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if (index == 4) {
            DownloadManager2.DownloadThread thread = (DownloadManager2.DownloadThread) target;
            // Only runs when a listener is attached, and it names the failed file by the thread's
            // key. Any other index does nothing.
            if (thread.manager.listener != null) thread.manager.listener.onError(thread.key);
        }
    }
}
