/*
 * Tests the manual location screen under Robolectric. The first test loads the city list, feeds in
 * a one-country list, picks the country, filters its cities by search and picks one. It then
 * checks what is written to the "App Data" preferences and which activity starts next. Finally it
 * builds SalatTimeActivity with no extras to show that it reads the place just stored. The second
 * test covers a country list that cannot be read: there is no adapter until the search builds one,
 * and that adapter stays empty.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManualLocationActivityTest {

    /**
     * Opens the screen with "screen" set to "SALAT_TIME", the mode in which the first test expects
     * a city pick to start SalatTimeActivity. The wait loop runs at most 250 rounds of 20 ms,
     * about five seconds, and returns the activity either way. A slow load therefore shows up as a
     * failed assertion later rather than as a hang.
     */
    private static ManualLocationActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualLocationActivity.class);
        intent.putExtra("screen", "SALAT_TIME");
        ManualLocationActivity activity = Robolectric.buildActivity(ManualLocationActivity.class, intent).setup().get();
        // CityListLoader reads the gzip asset on its own thread and hides the progress bar when done.
        for (int i = 0; i < 250 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            // Idling before each sleep runs the callbacks the loader thread has posted to the main
            // thread; without it the progress bar would never be hidden under Robolectric.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    /** Binds row {@code position} as the list shows it and returns the row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        // The list is never laid out in a test, so the row is created and bound by hand through
        // the adapter, assuming view type 0 for every row.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void searchingAndPickingACityStoresItForTheHomeScreenAndOpensPrayerTimes() throws Exception {
        ManualLocationActivity activity = open();
        // Ten cities from the asset load; the country pick below narrows them to that country's
        // five.
        assertEquals(10, activity.cities.size());

        // The country list as its (hidden) asset gives it: one country, then its cities.
        activity.countries = new Gson().fromJson("[{\"country_code\":\"BD\",\"name\":\"Bangladesh\",\"latlng\":[24.0,90.0],"
                + "\"timezones\":[\"Asia/Dhaka\"]}]", new HadithListTypeToken().getType());
        // A fresh CountryAdapter is needed because the load leaves countryList without one, as the
        // second test shows.
        activity.countryList.setAdapter(activity.new CountryAdapter(activity.countries));
        row(activity.countryList, 0).findViewById(R.id.cardview_bg).performClick();
        // Same bounded wait as open(), this time for the showingCities flag that the country click
        // sets.
        for (int i = 0; i < 250 && !activity.showingCities; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(5, activity.cityList.getAdapter().getItemCount());
        assertEquals("Bangladesh", activity.pageTitle.getText().toString());

        // The count changes right after setText, so filtering runs at once. "syl" finds "Sylhet"
        // despite the capital letter, so matching ignores case.
        activity.searchEdit.setText("syl");
        assertEquals(1, activity.cityList.getAdapter().getItemCount());
        View sylhet = row(activity.cityList, 0);
        assertEquals("Sylhet", ((TextView) sylhet.findViewById(R.id.textview_question_text)).getText().toString());
        // Picking the row stores the coordinates as strings, starts the prayer-time screen with a
        // "lat" extra and finishes this screen.
        sylhet.findViewById(R.id.cardview_bg).performClick();

        SharedPreferences prefs = activity.getSharedPreferences("App Data", Context.MODE_PRIVATE);
        assertEquals("24.8949", prefs.getString("lat_main", ""));
        assertEquals("91.8687", prefs.getString("lng_main", ""));
        assertEquals("Sylhet", prefs.getString("place_name", ""));
        assertEquals("Manual Location", prefs.getString("TIME_METHOD", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SalatTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("24.8949", next.getStringExtra("lat"));
        assertTrue(activity.isFinishing());

        // The home screen's prayer card opens prayer times for a manual place without extras; the
        // screen asks for the stored place in its zone (offline here, so nothing is sent).
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline, so SalatTimeActivity builds its apiUrl
        // without sending it.
        shadowOf(cm).setActiveNetworkInfo(null);
        SalatTimeActivity salat = Robolectric.buildActivity(SalatTimeActivity.class).setup().get();
        // With no extras, the coordinates come from lat_main and lng_main, and the timezone is the
        // picked country's only entry, Asia/Dhaka.
        assertTrue(salat.apiUrl.contains("latitude=24.8949&longitude=91.8687"));
        assertTrue(salat.apiUrl.endsWith("timezonestring=Asia/Dhaka"));
        assertEquals("Sylhet", salat.pageSubtitle.getText().toString());
    }

    @Test
    public void hiddenCountryListLeavesTheCountriesEmptyAndSearchFindsNone() throws Exception {
        ManualLocationActivity activity = open();
        // The encrypted country list is not there to read (nor could AssetReader decode it): no
        // countries, no adapter.
        assertEquals(0, activity.countries.size());
        // After a failed country load the list has no adapter at all, not an empty one.
        assertNull(activity.countryList.getAdapter());

        // Typing a search creates a CountryAdapter over the empty list, so the adapter is non-null
        // from here on and always reports zero rows, even for an empty query.
        activity.searchEdit.setText("Bang");
        assertEquals(0, activity.countryList.getAdapter().getItemCount());
        activity.searchEdit.setText("");
        assertEquals(0, activity.countryList.getAdapter().getItemCount());
    }
}
