/*
 * HTTP callback for the Mecca–Madina live screen that reacts only to the MOKKA_MODINA_LIVE_PHP
 * request key. A response body is parsed into liveInfo, cached in preferences under that same key,
 * and shown through loadLiveInfo. On a network error, or when the body cannot be parsed, the
 * callback falls back to the cached JSON. The no-internet message appears only when there is no
 * cache or the cache also fails to parse.
 */
package com.zaldafen.salafiapp;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

public final class LiveListener implements HttpRequestClient.HttpCallback  {
  public final MeccaMadinaLiveActivity activity;

  public LiveListener(MeccaMadinaLiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String url, String tag) {
    switch (url) {
      case "MOKKA_MODINA_LIVE_PHP":
        // TextUtils.isEmpty counts both an absent key (default "") and a stored empty string as
        // having no cache.
        if (TextUtils.isEmpty(activity.prefs.getString("MOKKA_MODINA_LIVE_PHP", ""))) {
          activity.infoText.setVisibility(View.VISIBLE);
          activity.infoText.setText("🚫 ইন্টারনেট সংযোগ প্রয়োজন");
        } else {
          try {
            activity.infoText.setVisibility(View.GONE);
            activity.liveInfo = new Gson().fromJson(activity.prefs.getString("MOKKA_MODINA_LIVE_PHP", ""), new LiveMapTypeToken().getType());
            activity.loadLiveInfo();
          } catch (Throwable th) {
            activity.infoText.setVisibility(View.VISIBLE);
            activity.infoText.setText("🚫 ইন্টারনেট সংযোগ প্রয়োজন");
          }
        }
        break;
    }
  }

  @Override
  public void onResponse(String url, String tag) {
    switch (url) {
      case "MOKKA_MODINA_LIVE_PHP":
        try {
          activity.infoText.setVisibility(View.GONE);
          // The body is parsed before it is stored, so a response that makes Gson throw is never
          // written over the last cached copy.
          activity.liveInfo = new Gson().fromJson(tag, new HashMapTypeToken2().getType());
          activity.prefs.edit().putString("MOKKA_MODINA_LIVE_PHP", tag).commit();
          activity.loadLiveInfo();
        } catch (Throwable th) {
          if (TextUtils.isEmpty(activity.prefs.getString("MOKKA_MODINA_LIVE_PHP", ""))) {
            activity.infoText.setVisibility(View.VISIBLE);
            activity.infoText.setText("🚫 ইন্টারনেট সংযোগ প্রয়োজন");
          } else {
            try {
              activity.infoText.setVisibility(View.GONE);
              activity.liveInfo = new Gson().fromJson(activity.prefs.getString("MOKKA_MODINA_LIVE_PHP", ""), new MapTypeToken2().getType());
              activity.loadLiveInfo();
            } catch (Throwable th2) {
              activity.infoText.setVisibility(View.VISIBLE);
              activity.infoText.setText("🚫 ইন্টারনেট সংযোগ প্রয়োজন");
            }
          }
        }
        break;
    }
  }
}
