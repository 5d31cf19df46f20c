package com.zaldafen.salafiapp;

import android.os.Handler;
import android.view.View;

import java.util.HashMap;

/** Background worker that extracts a city list for a selected country and displays it, then hides the progress dialog. */
public final class CountryFilterTask implements Runnable {
    public final String countryCode;
    public final Handler handler;
    public final String countryName;
    public final ManualLocationActivity activity;
    /**
     * @param activity    the {@link ManualLocationActivity} instance hosting the city list UI.
     * @param countryCode the country code used to filter cities by their {@code country_code} field.
     * @param handler     the {@link Handler} used to post the UI update.
     * @param countryName the country name shown as the page title after filtering.
     */
    public CountryFilterTask(ManualLocationActivity activity, String countryCode, Handler handler, String countryName) {
        this.countryCode = countryCode;
        this.handler = handler;
        this.countryName = countryName;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs off the UI thread, reading cities and appending to countryResults before any view
        // is touched.
        final ManualLocationActivity host = activity;
        // Filter the full city list to only cities that belong to the selected country code.
        for(int i=0; i<host.cities.size(); i++) {
            // Every city map must have a "country_code" entry, or toString() throws here.
            String ccode = host.cities.get(i).get("country_code").toString();
            // An exact, case-sensitive string match; a code that differs only in case finds no
            // cities.
            if(countryCode.equals(ccode)) {
                HashMap<String, Object> tC = new HashMap<>();
                // The map added is the same object as in cities, not a copy, so edits through
                // countryResults show in cities too.
                tC = host.cities.get(i);
                host.countryResults.add(tC);
            }
        }
        // Switch the UI to the city list view, update the title, and dismiss the progress dialog.
        final String tCountryName = countryName;
        final Runnable showCityList = new Runnable() {
            @Override
            public void run() {
                ManualLocationActivity host = activity;
                // The adapter is built only after the loop finishes, so it never sees a
                // half-filled list.
                host.cityList.setAdapter(host.new CityAdapter(host.countryResults));
                host.progressDialog.dismiss();
                host.countryList.setVisibility(View.GONE);
                host.cityList.setVisibility(View.VISIBLE);
                host.pageTitle.setText(tCountryName);
                // Tells the activity that the city list, not the country list, is showing now.
                host.showingCities = true;
            }
        };
        handler.post(showCityList);
    }
}
