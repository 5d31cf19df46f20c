/*
 * Static logging helpers that prefix every tag with "TRuntime.". They write a message only when
 * the platform reports that priority as loggable for that tag.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class LogHelper {
    public static void logDebug(String tag, String message, Object content) {
        // Priority 3 is Log.DEBUG. The check runs before formatting, so no string is built when
        // debug logging is off.
        if (Log.isLoggable(buildTag(tag), 3)) {
            Log.d(buildTag(tag), String.format(message, content));
        }
    }

    public static void logError(String tag, String message, Exception e) {
        // Priority 6 is Log.ERROR.
        if (Log.isLoggable(buildTag(tag), 6)) {
            Log.e(buildTag(tag), message, e);
        }
    }

    // Before API 26 log tags may not exceed 23 characters
    public static String buildTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            String s = "TRuntime." + tag;
            // The prefix uses 9 characters, so tags of up to 14 characters pass whole. A
            // 20-character tag gives 29 characters, which are cut to the first 23.
            return s.length() > 23 ? s.substring(0, 23) : s;
        }
        return "TRuntime." + tag;
    }
}
