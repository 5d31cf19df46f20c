/*
 * On click, hands the downloaded file to MainActivity.installApk, reaching the activity through
 * the completion runnable, the download runnable and the start listener that created them.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.io.File;

public final class InstallApkClickListener implements View.OnClickListener {
  public final File apkFile;
  public final DownloadCompleteRunnable downloadCompleteRunnable;
  
  public InstallApkClickListener(DownloadCompleteRunnable downloadCompleteRunnable, File apkFile) {
    this.apkFile = apkFile;
    this.downloadCompleteRunnable = downloadCompleteRunnable;
  }
  
  @Override
  public final void onClick(View v) {
    this.downloadCompleteRunnable.downloadApkRunnable.clickListener.mainActivity.installApk(this.apkFile);
  }
}
