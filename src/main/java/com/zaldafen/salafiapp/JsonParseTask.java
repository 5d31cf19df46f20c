/*
 * Parses a JSON array of masala entries, stores it shuffled on the activity, and then posts UI
 * work through the given handler. On success, the posted runnable starts a single-thread
 * background loader when the list is not empty, binds a question adapter to the recycler, and
 * swaps the loading layout for the list. Any exception during parsing posts a short failure toast
 * instead, and the loading layout is left as it is.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.MasalaBackgroundLoader;

public final class JsonParseTask implements Runnable {
    public final String jsonText;
    public final Handler handler;
    public final MasalaResultListener holder;

    public JsonParseTask(MasalaResultListener masalaResultListener, String str, Handler handler2) {
        this.jsonText = str;
        this.handler = handler2;
        this.holder = masalaResultListener;
    }

    @Override
    public final void run() {
        final Handler handler2 = this.handler;
        final MasalaListActivity moreActivity = this.holder.activity;
        try {
            // If Gson yields null, for example for empty input, the following shuffle throws and
            // the failure toast path runs.
            ArrayList fromJson = (ArrayList) new Gson().fromJson(this.jsonText, new MasalaListTypeToken().getType());
            // The list is stored before it is shuffled, so the shuffle reorders the activity's own
            // list in place.
            moreActivity.masalaItems = fromJson;
            Collections.shuffle(moreActivity.masalaItems);
            handler2.post(new Runnable() {
                @Override
                public final void run() {
                    MasalaResultListener holder = JsonParseTask.this.holder;
                    MasalaListActivity moreActivity = holder.activity;
                    // An empty result skips the loader but still gets an adapter and becomes
                    // visible, simply with no rows.
                    if (moreActivity.masalaItems.size() != 0) {
                        Executor executor = Executors.newSingleThreadExecutor();
                        new Handler(Looper.getMainLooper());
                        executor.execute(new MasalaBackgroundLoader(moreActivity));
                    }
                    moreActivity.allMasalaRecycler.setAdapter(moreActivity.new MasalaQuestionAdapter(moreActivity.masalaItems));
                    holder.activity.allMasalaRecycler.setVisibility(View.VISIBLE);
                    holder.activity.masalaLoadingLayout.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            handler2.post(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(JsonParseTask.this.holder.activity.getApplicationContext(), "কোন একটি সমস্যার জন্য লোডিং ব্যর্থ!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
