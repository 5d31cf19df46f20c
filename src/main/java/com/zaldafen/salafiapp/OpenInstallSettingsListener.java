/*
 * Opens the system screen where the user lets this app install unknown apps. The package: URI
 * names this app so that screen shows its entry. Below API 26 a click does nothing, because this
 * per-app setting only exists from that version.
 */
package com.zaldafen.salafiapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

public final class OpenInstallSettingsListener implements View.OnClickListener {
  public final DownloadCompleteRunnable downloadCompleteRunnable;
  
  public OpenInstallSettingsListener(DownloadCompleteRunnable downloadCompleteRunnable) {
    this.downloadCompleteRunnable = downloadCompleteRunnable;
  }
  
  @Override
  public final void onClick(View v) {
    DownloadApkRunnable downloadApkRunnable = this.downloadCompleteRunnable.downloadApkRunnable;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      downloadApkRunnable.clickListener.mainActivity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + downloadApkRunnable.clickListener.mainActivity.getPackageName())));
    }
  }
}
