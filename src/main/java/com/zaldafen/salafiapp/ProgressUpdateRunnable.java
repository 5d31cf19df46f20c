/*
 * Applies one progress snapshot computed on the download thread to the dialog's views. It has to
 * run on the UI thread, which is why DownloadApkRunnable posts it with runOnUiThread.
 */
package com.zaldafen.salafiapp;

import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressUpdateRunnable implements Runnable {
  public final ProgressBar progressBar;
  public final int progress;
  public final TextView percentView;
  public final TextView sizeView;
  public final String downloadedText;
  public final String totalText;
  public final TextView speedView;
  public final String speedText;
  
  public ProgressUpdateRunnable(ProgressBar progressBar, int progress, TextView percentView, TextView sizeView, String downloadedText, String totalText, TextView speedView, String speedText) {
    this.progressBar = progressBar;
    this.progress = progress;
    this.percentView = percentView;
    this.sizeView = sizeView;
    this.downloadedText = downloadedText;
    this.totalText = totalText;
    this.speedView = speedView;
    this.speedText = speedText;
  }
  
  @Override
  public final void run() {
    // Example: progress 50 with the texts "2.00 MB" and "4.00 MB" sets the bar to 50 and shows
    // "50%" and "2.00 MB / 4.00 MB". speedText is shown exactly as given.
    this.progressBar.setProgress(this.progress);
    this.percentView.setText(this.progress + "%");
    this.sizeView.setText(this.downloadedText + " / " + this.totalText);
    this.speedView.setText(this.speedText);
  }
}
