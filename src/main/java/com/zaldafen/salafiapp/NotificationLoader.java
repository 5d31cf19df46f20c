/*
 * Loads the saved notification list and shows it in NotificationActivity. run reads the
 * NOTIFICATION_LIST file from the app's files directory, parses it with Gson into
 * activity.notifications, and posts the list setup to handler. Any Exception from reading or
 * parsing instead posts an error state to handler. UI views are touched only inside posted
 * runnables, so they run on the handler's thread.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.io.File;

import unnamed.FileUtils;

public final class NotificationLoader implements Runnable {

    public final Handler handler;
    public final NotificationActivity activity;

    public NotificationLoader(NotificationActivity activity, Handler handler) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            try {
                File notificationList = new File(activity.getApplicationContext().getFilesDir(),
                        "NOTIFICATION_LIST");
                // The result is stored on the activity before the UI runnable is posted, and the
                // posted code reads it back from there.
                activity.notifications = new Gson().fromJson(FileUtils.readFile(notificationList.getAbsolutePath()), new NotificationListTypeToken().getType());

                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The adapter and layout manager are attached before the list is made
                        // visible and the loading layout is hidden.
                        activity.notificationList.setAdapter(activity.new NotificationAdapter(activity.notifications));
                        activity.notificationList.setLayoutManager(new LinearLayoutManager(activity));
                        // Show the list
                        activity.notificationList.setVisibility(View.VISIBLE);
                        activity.loadingLayout.setVisibility(View.GONE);
                    }
                });

            } catch (Exception e) {
                // Catch exceptions during JSON parsing or file reading
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The loading layout stays on screen in this path: only the spinner is
                        // hidden and the loading text is replaced by a fixed message.
                        activity.progressIndicator.setVisibility(View.GONE); // Hide progress indicator
                        activity.loadingText.setText("\ud83d\udeab \u09a6\u09c1\u0983\u0996\u09bf\u09a4\n\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09a1\u09be\u099f\u09be \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8 \u09ac\u09be\n\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09af\u09bc\u09c7\u099b\u09c7\u0964");
                    }
                });
            }
        } catch (Throwable e) {
            // Reached only by a Throwable that is not an Exception, such as an Error while
            // parsing. No UI runnable is posted, so the activity keeps showing its loading state.
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }
    }

}
