package com.zaldafen.salafiapp;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.io.File;

public final class WindowFocusInstallListener implements ViewTreeObserver.OnWindowFocusChangeListener {
  public final LinearLayout installLayout;
  public final File apkFile;
  public final DownloadCompleteRunnable downloadCompleteRunnable;
  
  public WindowFocusInstallListener(DownloadCompleteRunnable downloadCompleteRunnable, LinearLayout installLayout, File apkFile) {
    this.installLayout = installLayout;
    this.apkFile = apkFile;
    this.downloadCompleteRunnable = downloadCompleteRunnable;
  }
  
  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    DownloadApkRunnable downloadApkRunnable = this.downloadCompleteRunnable.downloadApkRunnable;
    if (!hasFocus || Build.VERSION.SDK_INT < 26 || !downloadApkRunnable.clickListener.mainActivity.getPackageManager().canRequestPackageInstalls() || this.installLayout.getVisibility() != 0) return;
    this.installLayout.setVisibility(8);
    downloadApkRunnable.clickListener.mainActivity.installApk(this.apkFile);
  }
}
