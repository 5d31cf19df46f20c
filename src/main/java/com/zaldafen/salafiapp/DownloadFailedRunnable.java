/*
 * Returns the dialog to its pre-download state after DownloadApkRunnable fails and shows the
 * exception message in a long toast. Hiding progressLayout and showing downloadButtonLayout again
 * lets a later click on StartDownloadClickListener start a new download thread.
 */
package com.zaldafen.salafiapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public final class DownloadFailedRunnable implements Runnable {
  public final LinearLayout progressLayout;
  public final LinearLayout downloadButtonLayout;
  public final Exception exception;
  public final DownloadApkRunnable downloadApkRunnable;
  
  public DownloadFailedRunnable(DownloadApkRunnable downloadApkRunnable, LinearLayout progressLayout, LinearLayout downloadButtonLayout, Exception exception) {
    this.progressLayout = progressLayout;
    this.downloadButtonLayout = downloadButtonLayout;
    this.exception = exception;
    this.downloadApkRunnable = downloadApkRunnable;
  }
  
  @Override
  public final void run() {
    this.progressLayout.setVisibility(View.GONE);
    this.downloadButtonLayout.setVisibility(View.VISIBLE);
    // The toast uses the application context, reached back through the download runnable and its
    // start listener to MainActivity.
    Toast.makeText(downloadApkRunnable.clickListener.mainActivity.getApplicationContext(), "ডাউনলোড ফেইল হয়েছে: " + this.exception.getMessage(), Toast.LENGTH_LONG).show();
  }
}
