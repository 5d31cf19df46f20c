/*
 * Stateless static helpers that format byte counts, swap ASCII digits for Persian or Bengali ones,
 * convert dp to pixels, decode Base64 text, check connectivity and do loose text matching.
 * matchesQuery runs both of its inputs through normalizeForSearch. Both sides are then compared in
 * the same lowercased, trimmed form with ASCII digits.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.TypedValue;

import java.nio.charset.StandardCharsets;

/**
 * Utility class containing helper methods for formatting, string manipulation,
 * localization, and network checks.
 */
public final class AppUtils {

    /**
     * Uses binary units with integer division, so fractions are dropped: 1536 gives "1 KB" and
     * 1048575 gives "1023 KB". Negative counts reach the last branch and print as, for example,
     * "-5 Bytes".
     */
    public static String formatBytes(long bytes) {
        if (bytes >= 0L && bytes < 1024L) {
            StringBuilder sb = new StringBuilder();
            return sb.append(bytes).append(" B").toString();
        } else if (bytes >= 1024L && bytes < 1048576L) {
            StringBuilder sb = new StringBuilder();
            return sb.append(bytes / 1024L).append(" KB").toString();
        } else if (bytes >= 1048576L && bytes < 1073741824L) {
            StringBuilder sb = new StringBuilder();
            return sb.append(bytes / 1048576L).append(" MB").toString();
        } else if (bytes >= 1073741824L && bytes < 1099511627776L) {
            StringBuilder sb = new StringBuilder();
            return sb.append(bytes / 1073741824L).append(" GB").toString();
        } else if (bytes >= 1099511627776L) {
            StringBuilder sb = new StringBuilder();
            return sb.append(bytes / 1099511627776L).append(" TB").toString();
        } else {
            StringBuilder sb = new StringBuilder();
            return sb.append(bytes).append(" Bytes").toString();
        }
    }

    /**
     * Subtracting '0' (48) turns each ASCII digit into an index into the table; every other char
     * is copied unchanged, so "12a" becomes "۱۲a". A null string throws on toCharArray.
     */
    public static String toPersianDigits(String s) {
        char[] persianDigits = new char[]{'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        int length = chars.length;

        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            if (c >= '0' && c <= '9') {
                int digit = c - 48;
                sb.append(persianDigits[digit]);
            } else {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
     * Works the same way as toPersianDigits but with the Bengali table, so "2024" becomes "২০২৪".
     */
    public static String toBengaliDigits(String s) {
        char[] bengaliDigits = new char[]{'০', '১', '২', '৩', '৪', '৫', '৬', '৭', '৮', '৯'};
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        int length = chars.length;

        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            if (c >= '0' && c <= '9') {
                int digit = c - 48;
                sb.append(bengaliDigits[digit]);
            } else {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
     * Scales by the display density, so 8 dp on a density-2.0 screen returns 16.0.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Decodes with the DEFAULT flag and reads the bytes as UTF-8. Malformed Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String base64String) {
        byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that as offline.
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean matchesQuery(String text, String query) {
        String normalizedText = normalizeForSearch(text);
        String normalizedQuery = normalizeForSearch(query);
        // A substring hit on the whole query wins first. Otherwise one whitespace-separated word
        // of the query is enough, so "salat time" matches "time table" through "time".
        if (normalizedText.contains(normalizedQuery)) {
            return true;
        }
        String[] queryParts = normalizedQuery.split("\\s+");
        String[] parts = queryParts;
        int count = queryParts.length;

        for(int i = 0; i < count; ++i) {
            String part = parts[i];
            if (normalizedText.contains(part)) {
                return true;
            }
        }

        return false;
    }

    public static String normalizeForSearch(String input) {
        if (input == null) {
            return "";
        }
        // Digits are first turned into Bengali and then all turned back to ASCII, so "১2" and "12"
        // both normalize to "12". The last replace folds the base-plus-nukta spelling of a Bengali
        // letter into its single precomposed code point, so both spellings compare equal.
        return input.toLowerCase().trim()
                .replace("0", "০")
                .replace("1", "১")
                .replace("2", "২")
                .replace("3", "৩")
                .replace("4", "৪")
                .replace("5", "৫")
                .replace("6", "৬")
                .replace("7", "৭")
                .replace("8", "৮")
                .replace("9", "৯")
                .replace("০", "0")
                .replace("১", "1")
                .replace("২", "2")
                .replace("৩", "3")
                .replace("৪", "4")
                .replace("৫", "5")
                .replace("৬", "6")
                .replace("৭", "7")
                .replace("৮", "8")
                .replace("৯", "9")
                .replace("\u09af\u09bc", "\u09df");
    }
}
