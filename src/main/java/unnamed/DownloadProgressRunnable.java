/*
 * Carries one progress snapshot from the download thread to the main thread.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the running file of the sura download: its name, its size, the bytes received so far and
 * its percentage.
 */
public final class DownloadProgressRunnable implements Runnable {
    public final int total;
    public final int bytes;
    public final TextView sizeView;
    public final TextView downloadedView;
    public final ProgressBar fileBar;
    public final int percent;
    public final TextView infoView;
    public final String fileName;

    /**
     * Every value is copied here, so the main thread shows the numbers from the moment of posting
     * even if the download has moved on.
     */
    public DownloadProgressRunnable(int total, int bytes, TextView sizeView, TextView downloadedView, ProgressBar fileBar, int percent, TextView infoView, String fileName) {
        this.total = total;
        this.bytes = bytes;
        this.sizeView = sizeView;
        this.downloadedView = downloadedView;
        this.fileBar = fileBar;
        this.percent = percent;
        this.infoView = infoView;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        infoView.setText(fileName);
        // total and bytes are byte counts formatted by AppUtils.formatBytes for display; total is
        // the running file's size.
        sizeView.setText(AppUtils.formatBytes(total));
        downloadedView.setText(AppUtils.formatBytes(bytes));
        // percent is set as given, so it must already be on the bar's scale.
        fileBar.setProgress(percent);
    }
}
