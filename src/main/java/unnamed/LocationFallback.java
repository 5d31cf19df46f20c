/*
 * Both prayer-time paths read the place as the strings lat_main and lng_main from the activity's
 * prefs. When both are present, SalatTimeActivity is opened with them as the "lat" and "lng"
 * extras. Otherwise a toast is shown and ManualLocationActivity is opened with screen SALAT_TIME.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.ManualLocationActivity;
import com.zaldafen.salafiapp.SalatTimeActivity;

/**
 * What MainActivity.requestLocation does when no fix comes (no permission, no location manager,
 * a refused request or the 15 s timeout): closes the search dialog and opens prayer times for the
 * last stored place, or, when none is stored, the manual location screen.
 */
public final class LocationFallback {
    /**
     * Shared with LocationUpdateListener, which reaches the activity through this field.
     */
    public final MainActivity activity;

    public LocationFallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void fallback() {
        // The dialog may never have been created or may already be closed, so it is dismissed only
        // while showing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        String latitude = activity.prefs.getString("lat_main", "");
        String longitude = activity.prefs.getString("lng_main", "");
        Intent intent = new Intent();
        // Empty counts as missing, matching the "" default; e.g. a stored lat with no lng still
        // goes to the manual screen.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            Toast.makeText(activity.getApplicationContext(), "লোকেশন পাওয়া যায়নি। ম্যানুয়াল লোকেশন বেছে নিন।", Toast.LENGTH_SHORT).show();
            intent.setClass(activity.getApplicationContext(), ManualLocationActivity.class);
            intent.putExtra("screen", "SALAT_TIME");
        } else {
            intent.setClass(activity.getApplicationContext(), SalatTimeActivity.class);
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
        }
        activity.startActivity(intent);
    }
}
