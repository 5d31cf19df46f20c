/*
 * Handles a tap on a country row. When the activity has no cities loaded, the country's own
 * coordinates and first timezone are saved directly. Otherwise, countryResults is emptied, a
 * blocking spinner dialog is shown, and a CountryFilterTask runs on a new single-thread executor.
 * That task gets a main-looper Handler so it can post its results back to the UI.
 */
package com.zaldafen.salafiapp;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public final class ManualLocationSearchClickListener implements View.OnClickListener {
    public final String countryCode;
    public final String placeName;
    public final String latitude;
    public final String longitude;
    public final ArrayList timezones;
    public final ManualLocationActivity.CountryAdapter adapter;

    public ManualLocationSearchClickListener(ManualLocationActivity.CountryAdapter adapter, String countryCode, String placeName, String latitude, String longitude, ArrayList timezones) {
        this.countryCode = countryCode;
        this.placeName = placeName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezones = timezones;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ManualLocationActivity activity = this.adapter.activity;
        // An empty cities list picks the direct save, and timezones must then hold at least one
        // entry or get(0) throws.
        if (activity.cities.size() == 0) {
            activity.saveLocationAndFinish(this.countryCode, this.placeName, this.latitude, this.longitude, (String) this.timezones.get(0));
            return;
        }
        // Emptied before the task starts, so it begins from an empty result list.
        activity.countryResults.clear();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.setMessage("\u098f\u0995\u099f\u09c1 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8...");
        // The dialog cannot be dismissed by the user, and it is kept on the activity so other code
        // can close it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // Each tap creates its own executor, and this code never shuts it down.
        Executors.newSingleThreadExecutor().execute(new CountryFilterTask(activity, this.countryCode, new Handler(Looper.getMainLooper()), this.placeName));
    }
}
