/*
 * Downloads an APK on a worker thread and writes it to update.apk in the app's external downloads
 * folder, reporting progress, completion or failure back on the UI thread.
 * StartDownloadClickListener builds it with the dialog's views and starts the thread. Each loop
 * pass posts a ProgressUpdateRunnable through runOnUiThread. The end of the stream hands off to
 * DownloadCompleteRunnable, and any exception hands off to DownloadFailedRunnable. The activity is
 * reached through clickListener.mainActivity, and the views are only touched inside those posted
 * runnables.
 */
package com.zaldafen.salafiapp;

import android.app.Dialog;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import unnamed.BackendSetting;

public final class DownloadApkRunnable implements Runnable {
  public final String url;
  public final ProgressBar progressBar;
  public final TextView percentView;
  public final TextView sizeView;
  public final TextView speedView;
  public final TextView statusView;
  public final LinearLayout progressDetailsLayout;
  public final LinearLayout completeLayout;
  public final LinearLayout installLayout;
  public final Dialog dialog;
  public final MaterialButton settingsButton;
  public final MaterialButton installButton;
  public final LinearLayout progressLayout;
  public final LinearLayout downloadButtonLayout;
  public final StartDownloadClickListener clickListener;
  
  public DownloadApkRunnable(StartDownloadClickListener clickListener, String url, ProgressBar progressBar, TextView percentView, TextView sizeView, TextView speedView, TextView statusView, LinearLayout progressDetailsLayout, LinearLayout completeLayout, LinearLayout installLayout, Dialog dialog, MaterialButton settingsButton, MaterialButton installButton, LinearLayout progressLayout, LinearLayout downloadButtonLayout) {
    this.url = url;
    this.progressBar = progressBar;
    this.percentView = percentView;
    this.sizeView = sizeView;
    this.speedView = speedView;
    this.statusView = statusView;
    this.progressDetailsLayout = progressDetailsLayout;
    this.completeLayout = completeLayout;
    this.installLayout = installLayout;
    this.dialog = dialog;
    this.settingsButton = settingsButton;
    this.installButton = installButton;
    this.progressLayout = progressLayout;
    this.downloadButtonLayout = downloadButtonLayout;
    this.clickListener = clickListener;
  }
  
  @Override
  public final void run() {
        MainActivity activity = clickListener.mainActivity;
        // These are declared outside the try so the finally block can close whichever of them were
        // opened before an exception.
        HttpURLConnection connection = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            // The address actually requested is whatever BackendSetting.apply returns for url, not
            // url itself.
            URL apkUrl = new URL(BackendSetting.apply(url));
            connection = (HttpURLConnection) apkUrl.openConnection();
            connection.connect();

            // Any status other than 200 is turned into an exception so it takes the same failure
            // path as network errors, and its code and message end up in the failure toast.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage());
            }

            // getContentLength returns -1 when the server sends no length; the fileLength > 0
            // check below then skips every progress update, though the bytes are still saved.
            // Example: 4,194,304 bytes gives totalStr "4.00 MB".
            int fileLength = connection.getContentLength();
            double totalMB = fileLength / (1024.0 * 1024.0);
            String totalStr = String.format(Locale.US, "%.2f MB", totalMB);

            // Save APK
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Every download reuses this one file name, so a new download always replaces the
            // previous file.
            File apkFile = new File(dir, "update.apk");
            if (apkFile.exists()) apkFile.delete();

            input = connection.getInputStream();
            output = new FileOutputStream(apkFile);

            byte[] buffer = new byte[4096];
            int len;
            long total = 0;
            // Elapsed time is measured from here, after the connection is open, so the speed
            // covers only the transfer of the body.
            long startTime = System.currentTimeMillis();

            while ((len = input.read(buffer)) != -1) {
                total = total + len;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (fileLength > 0) {
                    // Progress is a whole percent rounded down, so 2,097,152 of 4,194,304 bytes
                    // gives 50. Multiplying by 100 in long before dividing keeps partial progress
                    // from truncating to 0.
                    int progress = (int) ((total * 100) / fileLength);
                    double downloadedMB = total / (1024.0 * 1024.0);
                    String downloadedStr = String.format(Locale.US, "%.2f MB", downloadedMB);

                    String speedStr;
                    if (elapsedTime > 0) {
                        // This is the average rate since the start, not the instant rate. Example:
                        // 2,097,152 bytes after 1000 ms is above 1,048,576 B/s, so it shows
                        // "Speed: 2.00 MB/s". 512,000 bytes after 1000 ms shows "Speed: 500.00
                        // KB/s". Exactly 1,048,576 B/s stays in KB/s as 1024.00.
                        long speedBps = (total * 1000) / elapsedTime;
                        if (speedBps > 1024 * 1024) {
                            double speedMB = speedBps / (1024.0 * 1024.0);
                            speedStr = String.format(Locale.US, "Speed: %.2f MB/s", speedMB);
                        } else {
                            double speedKB = speedBps / 1024.0;
                            speedStr = String.format(Locale.US, "Speed: %.2f KB/s", speedKB);
                        }
                    } else {
                        // Reads that finish within the first millisecond would divide by zero, so
                        // a placeholder text is shown instead.
                        speedStr = "Speed: calculating...";
                    }

                    // A separate runnable is posted for every read of up to 4096 bytes, carrying
                    // that pass's computed values in its final fields.
                    activity.runOnUiThread(new ProgressUpdateRunnable(
                            progressBar,
                            progress,
                            percentView,
                            sizeView,
                            downloadedStr,
                            totalStr,
                            speedView,
                            speedStr));
                }
                output.write(buffer, 0, len);
            }

            // This is reached only once read returns -1, meaning the whole body has been read.
            // apkFile is passed on so the install steps know which file to open.
            activity.runOnUiThread(new DownloadCompleteRunnable(
                    this,
                    statusView,
                    progressDetailsLayout,
                    completeLayout,
                    installLayout,
                    dialog,
                    apkFile,
                    settingsButton,
                    installButton));

        } catch (Exception e) {
            // Exceptions from URL parsing, connecting, the status check or file I/O all land here,
            // and the dialog is reset so the user can start again.
            activity.runOnUiThread(new DownloadFailedRunnable(this, progressLayout, downloadButtonLayout, e));
        } finally {
            // Errors while closing are ignored so they can't replace the result already posted.
            // disconnect runs even if a close throws.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (IOException ignored) {
            }
            if (connection != null) connection.disconnect();
        }
  }
}
