/*
 * Wraps the one call that starts a foreground service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts a service that must enter the foreground: startForegroundService from Android 8.0 on.
 */
public final class ForegroundServiceStarter {

    private ForegroundServiceStarter() {
    }

    public static void start(Context context, Intent intent) {
        // ContextCompat uses startForegroundService on API 26 and later and startService before
        // that. The service must then call startForeground soon after it starts.
        ContextCompat.startForegroundService(context, intent);
    }
}
