/*
 * Background job that reads a JSON file and parses it with Gson into the activity's allNotices as
 * a list of string-keyed maps. It then posts showNotices to the handler's thread. A read or parse
 * failure is only logged, and in that case showNotices is not called.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;

import unnamed.FileUtils;

public final class JsonFileLoader implements Runnable {
  public final Handler handler;
  public final File file;

  public final MainActivity activity;

  public JsonFileLoader(MainActivity activity, File file, Handler handler) {
    this.file = file;
    this.handler = handler;
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      activity.allNotices = new Gson().fromJson(FileUtils.readFile(file.getAbsolutePath()), new JsonListTypeToken().getType());
      handler.post(new Runnable() {
        @Override
        public void run() {
          activity.showNotices();
        }
      });
    } catch (Throwable e) {
      Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
      e.printStackTrace();
    }
  }
}
