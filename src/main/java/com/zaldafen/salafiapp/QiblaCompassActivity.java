/*
 * Shows a compass and a Qibla direction ring by combining the device's orientation sensor with a
 * single location fix. onResume registers for sensor events and calls requestLocation, which
 * checks that a location provider is enabled and fine-location permission is held before asking
 * the network and GPS providers for updates; onPause unregisters both. onLocationChanged saves the
 * coordinates to the "App Data" preferences, computes the initial great-circle bearing to fixed
 * Qibla coordinates, and stops updates after that fix. onSensorChanged animates the compass dial
 * to the new heading and turns the ring by bearing minus heading.
 */
package com.zaldafen.salafiapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.HelpClickListener;
import unnamed.InsetsPaddingListener2;
import unnamed.QiblaWindowInsetsListener;

public class QiblaCompassActivity extends AppCompatActivity implements SensorEventListener, LocationListener {

    public static final int INITIAL_VALUE = 0;

    public SensorManager sensorManager;
    public Sensor compassSensor;

    // UI Components
    public ImageView compassImage, qiblaRingImage;
    public TextView headingText, permissionText;
    public CircularProgressIndicator progressIndicator;
    public LinearLayout backgroundLayout, statusBarLayout, bottomNavLayout;
    public ExtendedFloatingActionButton helpButton;

    // Last compass rotation, used as the start angle of the next animation
    public float currentAzimuth = 0f;
    /**
     * Bearing from the user to the Qibla point in degrees clockwise from north, kept in [0, 360);
     * stays 0 until the first fix.
     */
    public float qiblaBearing = 0f;

    // Location variables
    public LocationManager locationManager;
    public Location location;
    /**
     * Request code matched in onRequestPermissionsResult to recognise this activity's permission
     * prompt.
     */
    private static final int REQUEST_LOCATION = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla_compass);

        findViewById(R.id.imageview_btn_close).setOnClickListener(v -> finishAfterTransition());

        compassImage = findViewById(R.id.image_compass);
        qiblaRingImage = findViewById(R.id.image_qibla_ring);
        headingText = findViewById(R.id.textview_heading);
        progressIndicator = findViewById(R.id.prgrs_bar);
        permissionText = findViewById(R.id.tvRequestPermission);
        backgroundLayout = findViewById(R.id.linear_bg);
        statusBarLayout = findViewById(R.id.linear_status_bar);
        bottomNavLayout = findViewById(R.id.linear_bottomNavi_bg);

        MaterialCardView appCategory = findViewById(R.id.cardview_btn_category);
        ImageView btnClose = findViewById(R.id.imageview_btn_close);
        TextView textTitle = findViewById(R.id.textview_page_title);
        TextView textSubtitle = findViewById(R.id.textview_page_subtitle);
        ImageView pageIcon = findViewById(R.id.imageview_page_icon);
        pageIcon.setTransitionName("Page Open in Icon");

        helpButton = findViewById(R.id.floatingActionButton_help);
        helpButton.setOnClickListener(new HelpClickListener(this));

        statusBarLayout.setOnApplyWindowInsetsListener(new QiblaWindowInsetsListener(this));
        bottomNavLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener2(2));
        backgroundLayout.setOnApplyWindowInsetsListener(new InsetsPaddingListener2(0));

        // Initialize SensorManager
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Its values[0] is read in onSensorChanged as the azimuth in degrees.
        compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        // finish() called from onCreate skips onStart and onResume, so a null sensor is never
        // registered.
        if (compassSensor == null) {
            Toast.makeText(getApplicationContext(), "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7 \u0995\u09ae\u09cd\u09aa\u09be\u09b8 \u09ab\u09bf\u099a\u09be\u09b0 \u09b8\u09ae\u09b0\u09cd\u09a5\u09bf\u09a4 \u09a8\u09af\u09bc", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME gives frequent readings for smooth rotation; onPause unregisters so
        // readings stop while the screen is not in front.
        sensorManager.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_GAME);
        requestLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public final void requestLocation() {
        // Re-fetched on every call; when neither GPS nor network provider is enabled the ring is
        // hidden and tapping the text opens a dialog leading to the location settings screen.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            progressIndicator.setVisibility(View.GONE);
            qiblaRingImage.setVisibility(View.GONE);
            permissionText.setVisibility(View.VISIBLE);
            permissionText.setText("\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09b8\u09be\u09b0\u09cd\u09ad\u09bf\u09b8 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8");
            permissionText.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("লোকেশন সার্ভিস প্রয়োজন").setMessage("অনুগ্রহ করে আপনার ডিভাইসের লোকেশন সেটিংস থেকে লোকেশন চালু করুন।").setPositiveButton("সেটিংস খুলুন", (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))).setNegativeButton("বাতিল", null).show());
            return;
        }

        // Only fine location is checked; with it granted and no fix yet, both providers are asked
        // for updates at 5000 ms or 10 m, and the first fix from either one ends the wait.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permissionText.setVisibility(View.GONE);
            if (location == null) {
                progressIndicator.setVisibility(View.VISIBLE);
                qiblaRingImage.setVisibility(View.GONE);
                try {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10, this);
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, this);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    progressIndicator.setVisibility(View.GONE);
                    Toast.makeText(this, "\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09aa\u09c7\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Without permission, tapping the text asks for fine and coarse location under
            // REQUEST_LOCATION, and the answer returns to onRequestPermissionsResult.
            progressIndicator.setVisibility(View.GONE);
            qiblaRingImage.setVisibility(View.GONE);
            permissionText.setVisibility(View.VISIBLE);
            permissionText.setText("\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09aa\u09be\u09b0\u09cd\u09ae\u09bf\u09b6\u09a8 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8");
            permissionText.setOnClickListener(v -> ActivityCompat.requestPermissions(QiblaCompassActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Only the first result, fine location, decides; on grant requestLocation runs again
            // and now reaches the update request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                Toast.makeText(this, "\u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u099b\u09be\u09a1\u09bc\u09be \u0995\u09bf\u09ac\u09b2\u09be\u09b0 \u09a6\u09bf\u0995 \u09a8\u09bf\u09b0\u09cd\u09a3\u09af\u09bc \u0995\u09b0\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09a8\u09af\u09bc", Toast.LENGTH_SHORT).show();
                permissionText.setVisibility(View.VISIBLE);
                permissionText.setText("\u09b2\u09cb\u0995\u09c7\u09b6\u09a8 \u09aa\u09be\u09b0\u09cd\u09ae\u09bf\u09b6\u09a8 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8");
            }
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        progressIndicator.setVisibility(View.GONE);
        qiblaRingImage.setVisibility(View.VISIBLE);
        // Keeping the fix makes later requestLocation calls skip new requests and lets
        // onSensorChanged start turning the ring.
        this.location = location;

        if (this.location != null) {
            double userLat = location.getLatitude();
            double userLng = location.getLongitude();

            // Coordinates are stored as strings in the "App Data" file (with a space), not the
            // "AppData" file used by the PDF viewer.
            SharedPreferences sharedPreferences = getSharedPreferences("App Data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("lat_main_x", String.valueOf(userLat));
            editor.putString("lng_main_x", String.valueOf(userLng));
            editor.apply();

            double qiblaLat = 21.4225;
            double qiblaLng = 39.8262;

            // Initial great-circle bearing: y = sin(dLon)·cos(lat2), x = cos(lat1)·sin(lat2) −
            // sin(lat1)·cos(lat2)·cos(dLon), and atan2(y, x) is the angle from north; a user on
            // the equator at longitude 39.8262 gets dLon 0, y 0, x > 0 and so a bearing of 0, due
            // north.
            double userLatRad = Math.toRadians(location.getLatitude());
            double userLngRad = Math.toRadians(location.getLongitude());
            double qiblaLatRad = Math.toRadians(qiblaLat);
            double qiblaLngRad = Math.toRadians(qiblaLng);

            double dLon = qiblaLngRad - userLngRad;
            double y = Math.sin(dLon) * Math.cos(qiblaLatRad);
            double x = Math.cos(userLatRad) * Math.sin(qiblaLatRad) - Math.sin(userLatRad) * Math.cos(qiblaLatRad) * Math.cos(dLon);

            // atan2 gives (−180, 180]; adding 360 and taking % 360 maps that to [0, 360), so −90
            // becomes 270.
            this.qiblaBearing = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        } else {
            this.qiblaBearing = 0f;
        }

        // Updates are removed after the first fix, so the bearing comes from one reading until a
        // later resume finds no stored location.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Get the azimuth value (orientation of the phone)
        int azimuth = Math.round(event.values[0]);
        headingText.setText("\u09a6\u09bf\u0995 : " + azimuth + "\u00b0");

        // Create a rotation animation (reverse turn) from currentAzimuth to azimuth
        // Azimuth is the angle of rotation around z axis
        RotateAnimation ra = new RotateAnimation(currentAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Keep the final rotation after the animation ends
        ra.setDuration(210);
        ra.setFillAfter(true);

        // Start the animation
        compassImage.startAnimation(ra);
        currentAzimuth = -azimuth;

        if (location != null) {
            // The ring turns by bearing minus heading, e.g. bearing 290 and heading 250 give +40,
            // a clockwise turn from the phone's top toward the Qibla; it is set directly rather
            // than animated.
            qiblaRingImage.setRotation(this.qiblaBearing - (float) azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
