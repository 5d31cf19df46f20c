package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileUtils;

/** Background worker that parses the raw JSON string into display-ready maps and updates the recycler view on the UI thread. */
public final class SocialLinkParser implements Runnable {
    public final String json;
    public final Handler handler;
    public final SocialInfoCallback callback;
    /**
     * @param callback the owning {@link SocialInfoCallback} instance whose activity receives the parsed data.
     * @param json     the raw JSON string of the social-link list to parse.
     * @param handler  the main-thread {@link Handler} used to post UI updates after parsing.
     */
    public SocialLinkParser(SocialInfoCallback callback, String json, Handler handler) {
        this.json = json;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on the executor thread; only the posted runnables touch views.
        final SocialInfoActivity activity = callback.activity;
        Gson gson2 = new Gson();
        // The JSON must be a top-level array of objects to fit the list-of-maps type.
        try {
            activity.socialLinks = gson2.fromJson(json, new SocialLinkTypeToken().getType());
        } catch (JsonParseException e) {
            activity.socialLinks = null;
        }
        if (activity.socialLinks == null) {
            activity.socialLinks = new ArrayList<>();
        }
        // Only a non-empty list is shown and cached, so an empty response never overwrites an
        // earlier cached copy.
        if (activity.socialLinks.size() != 0) {
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    callback.activity.recyclerViewSocial.setAdapter(activity.new SocialLinkAdapter(activity.socialLinks));
                    callback.activity.recyclerViewSocial.setVisibility(View.VISIBLE);
                    callback.activity.linearListLoadingSocial.setVisibility(View.GONE);
                }
            };
            // The UI is posted first so the list appears without waiting for the file write below.
            handler.post(r);
            // Cache the JSON in internal storage as a fallback when the request fails.
            final File file = new File(activity.getApplicationContext().getFilesDir(), "SOCIAL_LINK_LIST");
            final String location = file.getAbsolutePath();
            // The file name matches the one SocialInfoCallback.onError checks, so this copy is
            // what it falls back to.
            FileUtils.writeFile(location, json);
        } else {
            // An empty list leaves the recycler hidden and shows the "no links" message instead.
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    callback.activity.progressLoadingSocial.setVisibility(View.GONE);
                    callback.activity.textViewLoadingSocial.setText("\u0995\u09cb\u09a8 \u09b8\u09cb\u09b6\u09cd\u09af\u09be\u09b2 \u09ae\u09bf\u09a1\u09bf\u09af\u09bc\u09be\u09b0 \u09b2\u09bf\u0999\u09cd\u0995 \u098f\u09ac\u0982\n\u09af\u09cb\u0997\u09be\u09af\u09cb\u0997\u09c7\u09b0 \u09a4\u09a5\u09cd\u09af \u098f\u0987\u0996\u09be\u09a8\u09c7 \u09a8\u09c7\u0987!");
                }
            };
            handler.post(r);
        }
    }
}
