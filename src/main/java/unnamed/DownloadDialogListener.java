/*
 * Ties the download dialog's cancel to the downloader.
 */
package unnamed;

import android.content.DialogInterface;

import com.zaldafen.salafiapp.QuranActivity;

/**
 * Cancel of the sura download dialog: drops the downloads still waiting, as its cancel button does.
 */
public final class DownloadDialogListener implements DialogInterface.OnCancelListener {
    public final QuranActivity activity;
    public final int suraNumber;

    public DownloadDialogListener(QuranActivity activity, int suraNumber) {
        this.activity = activity;
        this.suraNumber = suraNumber;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancel fires for back or an outside touch, not for dismiss. A queue that finishes and
        // dismisses the dialog never reaches this line; files still waiting are dropped here.
        activity.downloader.removePending();
    }
}
