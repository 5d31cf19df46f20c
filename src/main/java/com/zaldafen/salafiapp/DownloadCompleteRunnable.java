/*
 * Switches the download dialog into its finished state on the UI thread and wires up the install
 * actions. On API 26 and later, if the app may not yet request package installs, it shows
 * installLayout and registers a WindowFocusInstallListener on the dialog's window. That listener
 * installs automatically once permission is granted and focus returns. In every other case
 * installLayout stays hidden. Both buttons get listeners either way, and they reach MainActivity
 * through downloadApkRunnable.
 */
package com.zaldafen.salafiapp;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.io.File;

public final class DownloadCompleteRunnable implements Runnable {
  public final TextView statusView;
  public final LinearLayout progressDetailsLayout;
  public final LinearLayout completeLayout;
  public final LinearLayout installLayout;
  public final Dialog dialog;
  public final File apkFile;
  public final MaterialButton settingsButton;
  public final MaterialButton installButton;
  public final DownloadApkRunnable downloadApkRunnable;
  
  public DownloadCompleteRunnable(DownloadApkRunnable downloadApkRunnable, TextView statusView, LinearLayout progressDetailsLayout, LinearLayout completeLayout, LinearLayout installLayout, Dialog dialog, File apkFile, MaterialButton settingsButton, MaterialButton installButton) {
    this.statusView = statusView;
    this.progressDetailsLayout = progressDetailsLayout;
    this.completeLayout = completeLayout;
    this.installLayout = installLayout;
    this.dialog = dialog;
    this.apkFile = apkFile;
    this.settingsButton = settingsButton;
    this.installButton = installButton;
    this.downloadApkRunnable = downloadApkRunnable;
  }
  
  @Override
  public final void run() {
    this.statusView.setText("ডাউনলোড সম্পন্ন হয়েছে!");
    this.statusView.setTextColor(-11751600);
    this.progressDetailsLayout.setVisibility(View.GONE);
    this.completeLayout.setVisibility(View.VISIBLE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // canRequestPackageInstalls only exists from API 26, hence the version check around it.
      if (!downloadApkRunnable.clickListener.mainActivity.getPackageManager().canRequestPackageInstalls()) {
        this.installLayout.setVisibility(View.VISIBLE);
        // The focus listener uses installLayout's visibility as its guard, so showing the layout
        // here is what arms the automatic install.
        this.dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusInstallListener(this, this.installLayout, this.apkFile));
      } else {
        this.installLayout.setVisibility(View.GONE);
      }
    } else {
      this.installLayout.setVisibility(View.GONE);
    }
    this.settingsButton.setOnClickListener(new OpenInstallSettingsListener(this));
    this.installButton.setOnClickListener(new InstallApkClickListener(this, this.apkFile));
  }
}
