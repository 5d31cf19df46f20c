/*
 * Starts the install automatically when the dialog's window regains focus, such as after the user
 * returns from the install-permission settings screen. It acts only on focus gain, only on API 26
 * or later, only once canRequestPackageInstalls is true, and only while installLayout is still
 * visible.
 */
package com.zaldafen.salafiapp;

import android.os.Build;
import android.view.View;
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
    if (!hasFocus || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !downloadApkRunnable.clickListener.mainActivity.getPackageManager().canRequestPackageInstalls() || this.installLayout.getVisibility() != View.VISIBLE) return;
    // Hiding installLayout before calling installApk makes every later focus event fail the
    // visibility check. The install is therefore triggered once, not on each focus change.
    this.installLayout.setVisibility(View.GONE);
    downloadApkRunnable.clickListener.mainActivity.installApk(this.apkFile);
  }
}
