/*
 * OkHttp callback for the prayer-time request. It caches the raw JSON in the timedata preferences,
 * picks the entry for activity.selectedDay from the data array, parses its timings and hands the
 * result to a UI-thread runnable. OkHttp calls these methods off the main thread, so every path,
 * including each failure, posts its runnable through runOnUiThread after logging.
 */
package com.zaldafen.salafiapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import unnamed.DialogRunnable;
import unnamed.IndexedRunnable;
import unnamed.IndexedTask;
import unnamed.IndexedUiTask;
import unnamed.IndexedValueRunnable;

public final class PrayerTimeCallback implements Callback {
	public final SalatTimeActivity activity;

	public PrayerTimeCallback(SalatTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		if (!response.isSuccessful()) {
			Log.e("PrayerTimeMain", "OkHttp Error: Unsuccessful response code " + response.code());
			activity.runOnUiThread(new IndexedRunnable(this, 4));
			return;
		}

		// The body is cached before parsing, so it is kept even when parsing or the day check
		// fails.
		String jsonData = response.body().string();
		SharedPreferences sp = activity.getSharedPreferences("timedata", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("preyertime", jsonData);
		editor.apply();

		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			JSONArray jsonArray = jsonObject.getJSONArray("data");

			// selectedDay is 1-based: with 30 entries, 1 to 30 pass, while 0 and 31 are rejected.
			if (activity.selectedDay <= 0 || activity.selectedDay > jsonArray.length()) {
				Log.e("PrayerTimeMain", "OnlineData: Day " + activity.selectedDay + " is out of range.");
				activity.runOnUiThread(new IndexedTask(this, 3));
				return;
			}

			// Day 1 maps to index 0.
			JSONObject day = jsonArray.getJSONObject(activity.selectedDay - 1);
			JSONObject timings = day.getJSONObject("timings");

			SalatTimeActivity.PrayerTimes r = activity.parseTimings(timings);
			activity.runOnUiThread(new IndexedValueRunnable(4, this, r));

		} catch (JSONException e) {
			Log.e("PrayerTimeMain", "OnlineData: Error parsing JSON response from API.", e);
			activity.runOnUiThread(new IndexedUiTask(this, 4));
		}

	}

	@Override
	public final void onFailure(Call call, IOException e) {
		String errorMessage = e.getMessage();
		Log.e("PrayerTimeMain", "OkHttp Error: Error fetching prayer data: " + errorMessage + " URL: " + activity.apiUrl, e);
		activity.runOnUiThread(new DialogRunnable(this, 3));
	}
}
