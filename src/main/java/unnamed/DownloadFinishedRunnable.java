/*
 * Receives each saved file of the sura download and does nothing with it.
 */
package unnamed;

/**
 * One file of the sura download is saved. Nothing on screen changes for it: the dialog closes
 * when the whole queue is done (DownloadCompleteRunnable).
 */
public final class DownloadFinishedRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
