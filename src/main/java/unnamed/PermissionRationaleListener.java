/*
 * Dialog button handler that asks again for the permissions it was given, through ActivityCompat
 * with request code 1201.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * "Give permission" in MainActivity's location rationale dialog: asks for the location permissions
 * again with request code 1201, whose result MainActivity.onRequestPermissionsResult handles.
 */
public final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    /**
     * Requested exactly as given; the dialog's creator decides which permissions these are.
     */
    public final String[] permissions;

    public PermissionRationaleListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result comes back to the activity's onRequestPermissionsResult under code 1201, so
        // this code must stay the one checked there.
        ActivityCompat.requestPermissions(activity, permissions, 1201);
    }
}
