/*
 * Drives QiblaCompassActivity under Robolectric with a shadow orientation sensor and a simulated
 * network location. The first test checks that a location fix sets the qibla bearing, saves the
 * latitude and shows the ring, and that a heading event then turns the ring by the bearing minus
 * the heading. The second test checks the two refusal paths: with no orientation sensor the screen
 * finishes with a toast, and with no location permission it shows the permission text and hides
 * the ring.
 */
package com.zaldafen.salafiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QiblaCompassActivityTest {

    /**
     * Registers a TYPE_ORIENTATION sensor with the application's shadow SensorManager so the
     * activity finds a compass. The sensor is returned so that a test can address events to it.
     */
    private static Sensor addCompass(Application app) {
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(orientation);
        return orientation;
    }

    @Test
    public void fixInDhakaAndAHeadingTurnTheRingToTheQibla() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the activity is built. The second test shows that
        // without them the permission text is shown in place of the ring.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Sensor orientation = addCompass(app);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is enabled, and the fix simulated below carries that same
        // provider name.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        QiblaCompassActivity activity = Robolectric.buildActivity(QiblaCompassActivity.class).setup().get();
        // Until a fix arrives, the progress indicator stays visible.
        assertEquals(View.VISIBLE, activity.progressIndicator.getVisibility());

        Location dhaka = new Location(LocationManager.NETWORK_PROVIDER);
        dhaka.setLatitude(23.8103);
        dhaka.setLongitude(90.4125);
        dhaka.setAccuracy(10);
        // The fix is stamped with the current wall-clock time and the current elapsed-realtime
        // time, so it is current under either clock.
        dhaka.setTime(System.currentTimeMillis());
        dhaka.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(dhaka);
        // Idling the main looper runs the location callbacks before the assertions read the
        // bearing.
        shadowOf(Looper.getMainLooper()).idle();

        // The great-circle bearing from Dhaka to the Kaaba is about 277.5 degrees.
        assertEquals(277.5, activity.qiblaBearing, 1.0);
        assertEquals(View.VISIBLE, activity.qiblaRingImage.getVisibility());
        // The fix's latitude is persisted as the string "23.8103" under "lat_main_x" in the "App
        // Data" preferences.
        assertEquals("23.8103", app.getSharedPreferences("App Data", Context.MODE_PRIVATE).getString("lat_main_x", ""));

        // The heading travels as values[0] of an orientation event, here 100 degrees.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{100f, 0f, 0f}).build());
        assertEquals("\u09a6\u09bf\u0995 : 100\u00b0", activity.headingText.getText().toString());
        // The ring's rotation is the bearing minus the heading: about 277.5 - 100 = 177.5 degrees.
        assertEquals(activity.qiblaBearing - 100f, activity.qiblaRingImage.getRotation(), 0.01f);
    }

    @Test
    public void noCompassClosesTheScreenAndNoPermissionAsksForIt() {
        // Only create() runs, and no sensor is registered in this part, so the activity finishes
        // inside onCreate and posts a toast.
        QiblaCompassActivity noCompass = Robolectric.buildActivity(QiblaCompassActivity.class).create().get();
        assertTrue(noCompass.isFinishing());
        assertEquals("\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7 \u0995\u09ae\u09cd\u09aa\u09be\u09b8 \u09ab\u09bf\u099a\u09be\u09b0 \u09b8\u09ae\u09b0\u09cd\u09a5\u09bf\u09a4 \u09a8\u09af\u09bc", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // This part has a compass and an enabled provider but grants no permission.
        addCompass(app);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        QiblaCompassActivity activity = Robolectric.buildActivity(QiblaCompassActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.permissionText.getVisibility());
        assertEquals("\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09aa\u09be\u09b0\u09cd\u09ae\u09bf\u09b6\u09a8 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8", activity.permissionText.getText().toString());
        assertEquals(View.GONE, activity.qiblaRingImage.getVisibility());
    }
}
