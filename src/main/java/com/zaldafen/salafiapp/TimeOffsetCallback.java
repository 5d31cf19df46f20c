/*
 * Keeps the latest time-offset reply from the server in the timedata prefs for ClockTask to read.
 * Only a successful reply overwrites what is stored; a failed request or an error reply leaves the
 * old offsets in place.
 */
package com.zaldafen.salafiapp;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The time-offset reply, JSON {arbiDate, englishDate, banglaDate}, kept as timedata/TIME_OFFSETS: the
 * day shifts ClockTask applies to the three dates every second.
 */
public final class TimeOffsetCallback implements Callback {
	public final MainActivity activity;

	public TimeOffsetCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		// An unsuccessful reply keeps the offsets stored before.
		if (!response.isSuccessful()) {
			return;
		}
		// body().string() reads the whole reply at once. commit() writes synchronously, and here
		// that runs on OkHttp's callback thread, not the main one.
		activity.getSharedPreferences("timedata", Context.MODE_PRIVATE).edit().putString("TIME_OFFSETS", response.body().string()).commit();
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		// Without a reply the stored offsets (none at first: all 0) stay.
	}
}
