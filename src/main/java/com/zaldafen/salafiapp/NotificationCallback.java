package com.zaldafen.salafiapp;

import android.view.View;

public final class NotificationCallback implements DataDownloader.Callback {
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
	public final void onSuccess(String filePath, String fileName) {
	}
}
