/*
 * Saves the tapped city as the manual location. It reads the row's country code, place name,
 * latitude, longitude and timezone as strings and hands all five to the activity's
 * saveLocationAndFinish.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class ManualCityClickListener implements View.OnClickListener {
    public final int index;
    public final ManualLocationActivity.CityAdapter adapter;

    public ManualCityClickListener(ManualLocationActivity.CityAdapter adapter, int index) {
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        ManualLocationActivity.CityAdapter adapter = this.adapter;
        ManualLocationActivity activity = adapter.activity;
        ArrayList items = adapter.items;
        int i = this.index;
        // Every field is read with toString, so a row missing any of these keys throws a
        // NullPointerException before anything is saved.
        activity.saveLocationAndFinish(((HashMap) items.get(i)).get("country_code").toString(), ((HashMap) items.get(i)).get("place_name").toString(), ((HashMap) items.get(i)).get("lat").toString(), ((HashMap) items.get(i)).get("lng").toString(), ((HashMap) items.get(i)).get("timezone").toString());
    }
}
