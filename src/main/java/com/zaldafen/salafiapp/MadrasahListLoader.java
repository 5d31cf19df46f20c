/*
 * Parses the madrasah list JSON off the main thread for SalafiMadrasahActivity. The list is stored
 * in jelaResults, and a posted Runnable then binds a MadrasahListAdapter, shows the recycler and
 * hides jelaLoading. A non-empty list is also given to BackgroundTask with argument 1 on another
 * executor. On any exception, the progress view is hidden and a Bengali failure text is shown in
 * jelaLoadingText.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.BackgroundTask;

public final class MadrasahListLoader implements Runnable
{
    public final String json;
    public final Handler handler;
    public final MadrasahListener owner;

    public MadrasahListLoader(MadrasahListener owner, String json, Handler handler)
    {
        this.json = json;
        this.handler = handler;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        Handler handler = this.handler;
        SalafiMadrasahActivity activity = this.owner.activity;
        try {
            // Written before the post, so the main-thread Runnable and MadrasahSearchWatcher both
            // read the parsed list.
            activity.jelaResults = new Gson().fromJson(this.json, new MadrasahListTypeToken().getType());
            handler.post(new Runnable() {
                public void run() {
                    MadrasahListener listener = owner;
                    listener.activity.jelaRecycler.setAdapter(listener.activity.new MadrasahListAdapter(listener.activity.jelaResults));
                    listener.activity.jelaRecycler.setVisibility(View.VISIBLE);
                    listener.activity.jelaLoading.setVisibility(View.GONE);
                }
            });
            // An empty list is still bound to an adapter above; only a non-empty list reaches
            // BackgroundTask.
            if (activity.jelaResults.size() != 0) {
                Executor executor = Executors.newSingleThreadExecutor();
                new Handler(Looper.getMainLooper());
                executor.execute(new BackgroundTask(activity, 1));
            }
        } catch (Exception ex) {
            // Reached on a parse failure before any adapter was set, so the recycler is never
            // shown in this case.
            handler.post(new Runnable() {
                public void run() {
                    owner.activity.jelaProgress.setVisibility(View.GONE);
                    owner.activity.jelaLoadingText.setText("\uD83D\uDEAB\n" + "কোন একটি সমস্যার জন্য \nলোডিং ব্যর্থ");
                }
            });
        }
    }
}
