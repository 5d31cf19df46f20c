/*
 * Writes an info-level line under the log tag "SalafiApp".
 */
package unnamed;

import android.util.Log;

/** The app's one-line info log. */
public final class AppLog {
    public static void info(String message) {
        Log.i("SalafiApp", message);
    }
}
