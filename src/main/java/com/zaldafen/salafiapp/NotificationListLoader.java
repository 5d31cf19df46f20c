/*
 * Parses a JSON notification list into the activity's pendingItems, writes the raw JSON to a
 * NOTIFICATION_LIST file in app storage, then posts to the handler an update that shows how many
 * items exceed the count stored under SHOWED_NOTIFICATION_COUNT.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileUtils;

public final class NotificationListLoader implements Runnable {

  public final String json;
  public final Handler handler;
  public final MainActivityResponseHandler owner;

  public NotificationListLoader(MainActivityResponseHandler owner, String json, Handler handler) {
    this.json = json;
    this.handler = handler;
    this.owner = owner;
  }

  @Override
  public final void run() {
    final String response = json;
    final MainActivity mac = owner.activity;
    try {
      mac.pendingItems = (ArrayList) new Gson().fromJson (response, new NotificationListTypeToken().getType());
      // Writing comes after parsing, so JSON that makes Gson throw is never saved.
      FileUtils.writeFile(new File(mac.getApplicationContext().getFilesDir(), "NOTIFICATION_LIST").getAbsolutePath(), response);
      handler.post(new Runnable() {
        @Override
        public final void run() {
          final MainActivity mac = owner.activity;
          int oldQty = mac.prefs.getInt("SHOWED_NOTIFICATION_COUNT", 0);
          // With 12 items and a stored count of 9 the badge shows "3"; a stored count of 0 (the
          // default) shows the full size.
          mac.notificationCount.setText(String.valueOf((long) (mac.pendingItems.size() - oldQty)));
        }
      });
    } catch (final Throwable e) {
      Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
      e.printStackTrace();
    }
  }
}
