/*
 * Background job that parses a JSON file of notifications into the activity's pendingItems, then
 * posts an update of the notificationCount text. A read or parse failure is only logged, and the
 * count text is left unchanged.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;

import unnamed.FileUtils;

public final class NotificationCountLoader implements Runnable {
  public final Handler handler;
  public final File file;

  public final MainActivity activity;

  public NotificationCountLoader(MainActivity activity, File file, Handler handler) {
    this.file = file;
    this.handler = handler;
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      activity.pendingItems = new Gson().fromJson(FileUtils.readFile(file.getAbsolutePath()), new NotificationListTypeToken().getType());
      handler.post(new Runnable() {
        // The shown number is the list size minus SHOWED_NOTIFICATION_COUNT, which is 0 if unset;
        // 12 items with 9 already shown displays "3".
        public void run() {
          // Show how many notifications have not been seen yet.
          activity.notificationCount.setText(String.valueOf((long) (activity.pendingItems.size() - activity.prefs.getInt("SHOWED_NOTIFICATION_COUNT", 0))));
        }
      });
    } catch (Throwable e) {
      Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
      e.printStackTrace();
    }
  }
}
