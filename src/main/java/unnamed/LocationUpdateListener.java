/*
 * Only the first fix is used. Setting finished before anything else makes the timeout task and any
 * later fix return early. The fix is written to prefs before the screen opens, so LocationFallback
 * can later reopen the same place without a fix.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.SalatTimeActivity;

/**
 * The device-location fix for prayer times (MainActivity.requestLocation): the first fix marks the
 * search finished, stops the updates, closes the search dialog, stores the place as lat_main and
 * lng_main (read by MainActivity.openSalatTime) and opens prayer times for it.
 */
public final class LocationUpdateListener implements LocationListener {
    /**
     * The same array that LocationTimeoutTask holds; element 0 true means the search is over.
     */
    public final boolean[] finished;
    /**
     * Used only to reach the activity; the fallback itself is LocationTimeoutTask's part.
     */
    public final LocationFallback fallback;
    public final LocationManager locationManager;

    public LocationUpdateListener(boolean[] finished, LocationFallback fallback, LocationManager locationManager) {
        this.finished = finished;
        this.fallback = fallback;
        this.locationManager = locationManager;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (finished[0]) {
            return;
        }
        finished[0] = true;
        // Unregisters itself so no more fixes are delivered for this search.
        locationManager.removeUpdates(this);
        MainActivity activity = fallback.activity;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // String.valueOf gives the double's decimal text, e.g. 23.8103 becomes "23.8103". The same
        // strings are stored and passed as extras, so both paths open the same place.
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        // commit finishes the write before prayer times open, so the place is stored for the next
        // fallback.
        activity.prefs.edit().putString("lat_main", latitude).putString("lng_main", longitude).commit();
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), SalatTimeActivity.class);
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);
        activity.startActivity(intent);
    }

    /**
     * Status and provider changes are ignored; only a fix or the timeout ends the search.
     */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }
}
