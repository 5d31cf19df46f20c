/*
 * Background job that parses the madrasah list JSON into the activity's listResults. It then posts
 * to the handler to set a MadrasahJelaAdapter on the recycler, show the recycler and hide the
 * loading view. A non-empty list is also handed to SaveListRunnable on a separate single-thread
 * executor. If parsing throws, a posted runnable hides the progress indicator and shows an error
 * text instead.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;

import java.util.concurrent.Executors;

import unnamed.SaveListRunnable;

public final class MadrasahListParser implements Runnable {
  public final String json;
  public final Handler handler;

  public final MadrasahListener listener;

  public MadrasahListParser(MadrasahListener listener, String json, Handler handler) {
    this.json = json;
    this.handler = handler;
    this.listener = listener;
  }

  @Override
  public void run() {
    Handler handler = this.handler;
    final SalafiMadrasahActivity activity = listener.activity;

    try {
      // listResults is assigned on this background thread before the UI runnable is posted, so the
      // posted code sees the parsed list.
      activity.listResults = new Gson().fromJson(json, new MadrasahListTypeToken().getType());
      handler.post(new Runnable() {
        @Override
        public void run() {
          MadrasahListParser.this.listener.activity.listRecycler.setAdapter(activity.new MadrasahJelaAdapter(activity.listResults));
          activity.listRecycler.setVisibility(View.VISIBLE);
          activity.listLoading.setVisibility(View.GONE);
        }
      });
      if (activity.listResults.size() != 0) {
        Executors.newSingleThreadExecutor().execute(new SaveListRunnable(activity, 1));
      }


    } catch (Exception e) {
      handler.post(new Runnable() {
        public void run() {
          activity.listProgress.setVisibility(View.GONE);
          activity.listLoadingText.setText("🚫\nকোন একটি সমস্যার জন্য \nলোডিং ব্যর্থ");
        }
      });
    }
  }
}
