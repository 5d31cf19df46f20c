/*
 * Starts the APK download when its button is clicked. It hides the download button row, shows the
 * progress area and runs a new DownloadApkRunnable on its own thread. It holds every view the
 * later steps need and passes them along. Its mainActivity field is how the download runnable and
 * all the runnables and listeners after it reach the activity. Apart from switching visibility, no
 * work runs on the UI thread, so the click returns at once.
 */
package com.zaldafen.salafiapp;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class StartDownloadClickListener implements View.OnClickListener {
  public final LinearLayout downloadButtonLayout;
  public final LinearLayout progressLayout;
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
  /**
   * The other classes in the download flow read this through clickListener.mainActivity; it is
   * their only reference to the activity.
   */
  public final MainActivity mainActivity;
  
  public StartDownloadClickListener(MainActivity mainActivity, LinearLayout downloadButtonLayout, LinearLayout progressLayout, String url, ProgressBar progressBar, TextView percentView, TextView sizeView, TextView speedView, TextView statusView, LinearLayout progressDetailsLayout, LinearLayout completeLayout, LinearLayout installLayout, Dialog dialog, MaterialButton settingsButton, MaterialButton installButton) {
    this.downloadButtonLayout = downloadButtonLayout;
    this.progressLayout = progressLayout;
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
    this.mainActivity = mainActivity;
  }
  
  @Override
  public final void onClick(View v) {
    // The layouts are switched before the thread starts, so the progress area is already showing
    // when the first ProgressUpdateRunnable arrives. The hidden button row also can't be clicked
    // while this download runs.
    this.downloadButtonLayout.setVisibility(View.GONE);
    this.progressLayout.setVisibility(View.VISIBLE);
    DownloadApkRunnable downloadApkRunnable = new DownloadApkRunnable(this, this.url, this.progressBar, this.percentView, this.sizeView, this.speedView, this.statusView, this.progressDetailsLayout, this.completeLayout, this.installLayout, this.dialog, this.settingsButton, this.installButton, this.progressLayout, this.downloadButtonLayout);
    // Each click creates its own runnable and thread; nothing here keeps or stops an earlier one.
    new Thread(downloadApkRunnable).start();
  }
}
