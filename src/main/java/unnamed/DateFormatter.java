/*
 * Parses the time, then sorts its age against the device clock into one of seven buckets, from
 * seconds up to years. Any unreadable input returns UNKNOWN.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Turns a video's publishedAt time ("yyyy-MM-dd", optionally "THH:mm:ss...", UTC) into Bengali relative time. */
public final class DateFormatter {
    /**
     * Returned for null, malformed or out-of-range input.
     */
    public static final String UNKNOWN = "\u0985\u099c\u09be\u09a8\u09be \u09b8\u09ae\u09af\u09bc";

    private DateFormatter() {
    }

    public static String format(String publishedAt) {
        Date date;
        try {
            String s = publishedAt.trim().replace('T', ' ');
            // 19 is the length of "yyyy-MM-dd HH:mm:ss". Longer input is cut there, which drops
            // fractions and zone suffixes. A shorter string such as "yyyy-MM-dd HH:mm" (16
            // characters) is read date-only, because parse ignores trailing text, and so counts
            // from midnight.
            boolean withTime = s.length() >= 19;
            SimpleDateFormat parser = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US);
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict parsing rejects values such as month 13 instead of rolling them over.
            parser.setLenient(false);
            date = parser.parse(withTime ? s.substring(0, 19) : s);
        } catch (ParseException | RuntimeException e) {
            return UNKNOWN;
        }
        // A time in the future gives negative seconds, so it falls into the just-now text.
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "\u098f\u0987\u09ae\u09be\u09a4\u09cd\u09b0";
        }
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        // For example, 5000 s gives 83 minutes and 1 hour, so the hour branch is taken. Weeks and
        // months use whole division: 29 days give 4 weeks, 45 days give 1 month, 364 days give 12
        // months and 365 days give 1 year.
        if (minutes < 60) {
            return ago(minutes, "\u09ae\u09bf\u09a8\u09bf\u099f");
        } else if (hours < 24) {
            return ago(hours, "\u0998\u09a3\u09cd\u099f\u09be");
        } else if (days < 7) {
            return ago(days, "\u09a6\u09bf\u09a8");
        } else if (days < 30) {
            return ago(days / 7, "\u09b8\u09aa\u09cd\u09a4\u09be\u09b9");
        } else if (days < 365) {
            return ago(days / 30, "\u09ae\u09be\u09b8");
        }
        return ago(days / 365, "\u09ac\u099b\u09b0");
    }

    private static String ago(long count, String unit) {
        return AppUtils.toBengaliDigits(String.valueOf(count)) + " " + unit + " \u0986\u0997\u09c7";
    }
}
