/*
 * HTTP callback for the madrasah screen that sends each response body to a background job chosen
 * by request key. MADRASAH_JELA goes to MadrasahListLoader and MADRASAH_LIST_ALL goes to
 * MadrasahListParser. Each job gets a main-looper Handler for its UI updates. Errors and any other
 * keys trigger nothing.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public final class MadrasahListener implements HttpRequestClient.HttpCallback  {
  public final SalafiMadrasahActivity activity;

  public MadrasahListener(SalafiMadrasahActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String url, String tag) {
  }

  @Override
  public void onResponse(String url, String tag) {
    switch (url) {
      case "MADRASAH_JELA":
        Executors.newSingleThreadExecutor().execute(new MadrasahListLoader(this, tag, new Handler(Looper.getMainLooper())));
        break;
      case "MADRASAH_LIST_ALL":
        Executors.newSingleThreadExecutor().execute(new MadrasahListParser(this, tag, new Handler(Looper.getMainLooper())));
        break;
    }
  }

}
