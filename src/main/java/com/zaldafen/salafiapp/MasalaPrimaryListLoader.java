/*
 * Runnable for a worker thread that parses the primary category JSON into the activity's
 * categoryItems and then posts UI work to the given handler. When the list is non-empty, that work
 * starts CategoryListTask on a fresh single-thread executor. On every successful parse it installs
 * a CategoryImageAdapter and swaps the loading layout for the recycler. A parse failure instead
 * posts a short toast and leaves the loading layout visible.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.CategoryListTask;

public final class MasalaPrimaryListLoader implements Runnable {
    public final Handler handler;
    public final String json;
    public final MasalaResultListener holder;

    public MasalaPrimaryListLoader(MasalaResultListener holder, String json, Handler handler) {
        this.json = json;
        this.handler = handler;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Handler handler = this.handler;
        try {
            // The field is assigned on this thread before the post, so the posted runnable reads
            // the parsed list.
            holder.activity.categoryItems = new Gson().fromJson(json, new PrimaryListTypeToken().getType());
            handler.post(new Runnable() {

                @Override
                public final void run() {
                    MasalaListActivity activity = holder.activity;
                    // CategoryListTask runs on its own executor, away from the main thread. It is
                    // skipped for an empty list, but the empty adapter is still installed below.
                    if (activity.categoryItems.size() != 0) {
                        Executor executor = Executors.newSingleThreadExecutor();
                        new Handler(Looper.getMainLooper());
                        executor.execute(new CategoryListTask(activity));
                    }
                    holder.activity.categoryRecycler.setAdapter(holder.activity.new CategoryImageAdapter(holder.activity.categoryItems));
                    holder.activity.categoryRecycler.setVisibility(View.VISIBLE);
                    holder.activity.categoryLoadingLayout.setVisibility(View.GONE);
                }
            });
            return;
        } catch (Exception unused) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(holder.activity.getApplicationContext(), "কোন একটি সমস্যার জন্য লোডিং ব্যর্থ!", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
    }
}
