package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Callback implementation for {@link HttpRequestClient} that falls back to the cached social-link file on error and delegates
 * parsing to a background runnable on success. */
public final class SocialInfoCallback implements HttpRequestClient.HttpCallback {
    public final SocialInfoActivity activity;

    /** @param activity the {@link SocialInfoActivity} instance whose views receive the loaded data or error state. */
    public SocialInfoCallback(SocialInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the cached local copy if present; otherwise shows a "no contact information" message.
     *
     * @param k    request key; only "SOCIAL_LINK_LIST" is handled.
     * @param path second callback argument, unused here.
     */
    @Override
    public void onError(String k, String path) {
        // Responses for other keys are ignored, so this callback only handles the social-link
        // request.
        if (!k.equals("SOCIAL_LINK_LIST")) return;
        final SocialInfoActivity host = activity;
        final File file = new File(host.getApplicationContext().getFilesDir(), "SOCIAL_LINK_LIST");
        // A copy cached earlier by SocialLinkParser is used to show the links when the request
        // fails.
        if (file.exists()) {
            host.loadSocialLinks();
        } else {
            // With no cached copy, the spinner is hidden and the "no links" text is shown in its
            // place.
            host.progressLoadingSocial.setVisibility(View.GONE);
            host.textViewLoadingSocial.setText("\u0995\u09cb\u09a8 \u09b8\u09cb\u09b6\u09cd\u09af\u09be\u09b2 \u09ae\u09bf\u09a1\u09bf\u09af\u09bc\u09be\u09b0 \u09b2\u09bf\u0999\u09cd\u0995 \u098f\u09ac\u0982\n\u09af\u09cb\u0997\u09be\u09af\u09cb\u0997\u09c7\u09b0 \u09a4\u09a5\u09cd\u09af \u098f\u0987\u0996\u09be\u09a8\u09c7 \u09a8\u09c7\u0987!");
        }
    }

    /**
     * Parses the JSON response on a background thread, keeping the UI thread responsive.
     *
     * @param k     request key; only "SOCIAL_LINK_LIST" is handled.
     * @param value raw JSON response body.
     */
    @Override
    public void onResponse(String k, String value) {
        // Responses for other keys are ignored here too.
        if (!k.equals("SOCIAL_LINK_LIST")) return;
        final String json2 = value;
        // A new single-thread executor is made for each response, so parsing never runs on the
        // calling thread.
        Executor executor = Executors.newSingleThreadExecutor();
        // The handler is bound to the main looper so the parser can post view updates back to the
        // UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new SocialLinkParser(this, json2, handler));
    }

}
