/*
 * Worker-thread runnable that parses the secondary category JSON into subCategoryItems. Through
 * the handler, it then starts SubCategoryListTask on a new single-thread executor when the list
 * has entries. Unlike the primary loader it changes no views, and any failure is only logged.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.SubCategoryListTask;

public final class MasalaSecondaryListLoader implements Runnable {
    public final String json;
    public final Handler handler;
    public final MasalaResultListener holder;

    public MasalaSecondaryListLoader(MasalaResultListener holder, String json, Handler handler) {
        this.json = json;
        this.handler = handler;
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            holder.activity.subCategoryItems = new Gson().fromJson(json, new SecondaryListTypeToken().getType());
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (holder.activity.subCategoryItems.size() != 0) {
                        Executor executor = Executors.newSingleThreadExecutor();
                        new Handler(Looper.getMainLooper());
                        executor.execute(new SubCategoryListTask(holder.activity));
                    }
                }
            });
        } catch (Throwable e) {
            // Catching Throwable means any parse problem, even an Error, shows up only in the log
            // under this tag.
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }
    }
}
