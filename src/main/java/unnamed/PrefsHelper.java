/*
 * Static helper whose commit finishes before returning, so the value can be read back right away.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes one string preference at once. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
