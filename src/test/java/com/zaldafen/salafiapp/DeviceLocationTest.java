/*
 * Opens the home screen through the launcher intent with both location permissions granted and
 * taps the prayer-times card. A simulated location is stored in preferences and opens
 * SalatTimeActivity with its coordinates, and that screen then fills its times from the backend.
 * Without any location, the wait runs out and the place already stored under "lat_main" and
 * "lng_main" in "App Data" is used. tearDown expects home to be set, so every test must go through
 * openPrayerTimes.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.BackendStandIn;

/** The prayer-times card with the device's location, from the launcher's home screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {
    private MainActivity home;
    private BackendStandIn backend;

    @After
    public void tearDown() {
        // The home screen's timer is cancelled so it cannot keep firing after the test, and then
        // the backend is stopped.
        home.timer.cancel();
        HomeTestSupport.stop(backend);
    }

    private MainActivity openPrayerTimes() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is created, so the card tap runs with
        // location access already present.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        home.findViewById(R.id.cardview_salatTime).performClick();
        return home;
    }

    @Test
    public void aFixIsStoredAndOpensPrayerTimesForIt() throws Exception {
        backend = HomeTestSupport.backend();
        openPrayerTimes();
        // A network location at 23.81, 90.41, stamped with the current time.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.81);
        fix.setLongitude(90.41);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SalatTimeActivity.class.getName(), next.getComponent().getClassName());
        // Coordinates travel as strings: the lat extra is "23.81" and the stored longitude is
        // "90.41".
        assertEquals("23.81", next.getStringExtra("lat"));
        assertEquals("90.41", home.prefs.getString("lng_main", ""));

        // With only the start setting, the backend stand-in answers the prayer times for that place.
        SalatTimeActivity screen = Robolectric.buildActivity(SalatTimeActivity.class, next).setup().get();
        // Prayer times load asynchronously; the screen is checked once prayerTimes is set.
        HomeTestSupport.waitUntil(() -> screen.prayerTimes != null);
        // Each time must show as two-digit hours and minutes, e.g. 04:52.
        assertTrue(screen.fajrText.getText().toString().matches("\\d{2}:\\d{2}"));
        assertTrue(screen.ishaText.getText().toString().matches("\\d{2}:\\d{2}"));
        assertNotNull(screen.countdownTimer);
    }

    @Test
    public void withoutAFixTheTimeoutFallsBackToTheStoredPlace() {
        // commit writes synchronously, so the stored place exists before the home screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("App Data", Context.MODE_PRIVATE).edit()
                .putString("lat_main", "24.89").putString("lng_main", "91.87").commit();
        openPrayerTimes();
        // Advancing the main looper by 16 seconds, with no location given, lets the wait run out,
        // so the stored latitude 24.89 is passed on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SalatTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("24.89", next.getStringExtra("lat"));
    }
}
