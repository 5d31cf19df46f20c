/*
 * Handles the notification list request. On error it hides the progress indicator and shows a
 * failure message. On a response it saves the body to a file and starts a NotificationLoader on a
 * new single-thread executor.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.concurrent.Executors;

import unnamed.FileUtils;

public final class NotificationCallback implements HttpRequestClient.HttpCallback {
	public final NotificationActivity activity;

	public NotificationCallback(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String filePath, String fileName) {
		activity.progressIndicator.setVisibility(View.GONE);
		activity.loadingText.setText("দুঃখিত\nসার্ভার সমস্যা অথবা ইন্টারনেট সমস্যার জন্য নোটিফিকেশন ডাটা লোড হয়নি। ");
	}

	@Override
	public final void onResponse(String key, String response) {
		// The list is saved as the NOTIFICATION_LIST file, which NotificationLoader then shows.
		FileUtils.writeFile(new File(activity.getApplicationContext().getFilesDir(), "NOTIFICATION_LIST").getAbsolutePath(), response);
		// The loader gets a Handler bound to the main looper.
		Executors.newSingleThreadExecutor().execute(new NotificationLoader(activity, new Handler(Looper.getMainLooper())));
	}
}
