/*
 * Static checks that compare ContextCompat.checkSelfPermission with PERMISSION_GRANTED, for fine
 * and coarse location separately.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the location permissions are granted. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Checks ACCESS_FINE_LOCATION only: a coarse-only grant returns false here and true from
     * hasCoarseLocation.
     */
    public static boolean hasFineLocation(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCoarseLocation(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
