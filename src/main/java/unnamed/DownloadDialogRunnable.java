/*
 * Keeps the sura download dialog on screen while files arrive.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * A file of the sura download has started: the progress dialog is kept on screen while it runs.
 */
public final class DownloadDialogRunnable implements Runnable {
    public final int suraNumber;
    public final int kind;
    public final Object listener;
    public final AlertDialog dialog;

    public DownloadDialogRunnable(int suraNumber, int kind, Object listener, AlertDialog dialog) {
        this.suraNumber = suraNumber;
        this.kind = kind;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // This runs at every file's start. The check avoids a second show on an open dialog, and a
        // dialog that has been closed reappears with the next file.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
