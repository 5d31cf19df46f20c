/*
 * Parses the book-category JSON off the main thread and hands the result to BookListActivity's
 * category list. The parsed list is stored on the activity, and a Runnable posted to the
 * main-thread handler then installs a CategoryAdapter and swaps the loading layout for the
 * recycler. A non-empty list is also passed to SaveListRunnable with argument 0 on another
 * single-thread executor. A parse failure instead posts a Bengali toast and hides the loading
 * layout.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.SaveListRunnable;

public final class BookCategoryLoader implements Runnable
{
    public final String json;
    /**
     * Main-looper Handler; all view changes go through it because run executes on an executor
     * thread.
     */
    public final Handler handler;
    public final BookListResponseHandler owner;

    public BookCategoryLoader(BookListResponseHandler owner, String json, Handler handler)
    {
        this.json = json;
        this.handler = handler;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        Handler handler = this.handler;
        BookListActivity activity = this.owner.activity;
        try {
            // Assigned on the background thread before the post, so the posted Runnable reads the
            // filled list.
            activity.categories = new Gson().fromJson(this.json, new BookCategoryTypeToken().getType());
            handler.post(new Runnable() {
                public void run() {
                    owner.activity.categoryRecycler.setAdapter(owner.activity.new CategoryAdapter(owner.activity.categories));
                    owner.activity.categoryRecycler.setVisibility(View.VISIBLE);
                    owner.activity.categoryLoadingLayout.setVisibility(View.GONE);
                }
            });
            // An empty list still gets an adapter above; only a non-empty list is handed on.
            if (activity.categories.size() != 0) {
                Executor executor = Executors.newSingleThreadExecutor();
                new Handler(Looper.getMainLooper());
                executor.execute(new SaveListRunnable(activity, 0));
            }
        } catch (Exception ex) {
            // Reached on malformed JSON before any adapter was set, so the recycler is never made
            // visible in this case.
            handler.post(new Runnable() {
                public void run() {
                    Toast.makeText(owner.activity.getApplicationContext(), "কোন একটি সমস্যার জন্য লোডিং ব্যর্থ!", Toast.LENGTH_SHORT).show();
                    owner.activity.categoryLoadingLayout.setVisibility(View.GONE);
                }
            });
        }

    }
}
