// Stand-in for the prayer-times service SalatTimeActivity asks (its apiUrl: a month calendar,
// /v1/calendar/{year}/{month}?latitude=..&longitude=..&method=..&school=..&timezonestring=..), answered by
// BackendStandIn, the one server the salafi.backend setting names. It computes real timings for the asked
// place and month with the served Adhan library (com.batoulapps.adhan) in the shape PrayerTimeCallback parses:
// {"code":200,"status":"OK","data":[{"timings":{"Fajr":"04:55 (+06)",...},"date":{...}}, one per day]}.
// method=1 is Karachi (others: Muslim World League); school=1 is Hanafi Asr (else Shafi).
package unnamed;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.SunnahTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class PrayerTimesStandIn {
    private PrayerTimesStandIn() {
    }

    /** The reply to a calendar request, path /v1/calendar/{year}/{month}; null for any other request. */
    public static String answer(String path, Map<String, String> query) {
        String[] parts = path.split("/");
        // parts: "", "v1", "calendar", year, month
        if (parts.length != 5 || !"calendar".equals(parts[2]) || !query.containsKey("latitude") || !query.containsKey("longitude")) return null;
        return calendar(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")),
                Integer.parseInt(parts[3]), Integer.parseInt(parts[4]), TimeZone.getTimeZone(query.getOrDefault("timezonestring", "UTC")),
                Integer.parseInt(query.getOrDefault("method", "3")), Integer.parseInt(query.getOrDefault("school", "0")));
    }

    /** The reply for one month at one place, in the given zone. */
    public static String calendar(double latitude, double longitude, int year, int month, TimeZone zone, int method, int school) {
        CalculationParameters params = (method == 1 ? CalculationMethod.KARACHI : CalculationMethod.MUSLIM_WORLD_LEAGUE).getParameters();
        params.madhab = school == 1 ? Madhab.HANAFI : Madhab.SHAFI;
        Coordinates place = new Coordinates(latitude, longitude);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.ROOT);
        time.setTimeZone(zone);
        SimpleDateFormat offset = new SimpleDateFormat("X", Locale.ROOT);
        offset.setTimeZone(zone);
        JsonArray days = new JsonArray();
        int length = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= length; day++) {
            PrayerTimes t = new PrayerTimes(place, new DateComponents(year, month, day), params);
            Date midnight = new SunnahTimes(t).middleOfTheNight;
            String note = " (" + offset.format(t.dhuhr) + ")";
            // The service's timings also carry Imsak, Firstthird and Lastthird, which this reply
            // leaves out, and Sunset here is always the Maghrib time.
            JsonObject timings = new JsonObject();
            timings.addProperty("Fajr", time.format(t.fajr) + note);
            timings.addProperty("Sunrise", time.format(t.sunrise) + note);
            timings.addProperty("Dhuhr", time.format(t.dhuhr) + note);
            timings.addProperty("Asr", time.format(t.asr) + note);
            timings.addProperty("Sunset", time.format(t.maghrib) + note);
            timings.addProperty("Maghrib", time.format(t.maghrib) + note);
            timings.addProperty("Isha", time.format(t.isha) + note);
            timings.addProperty("Midnight", time.format(midnight) + note);
            // Only gregorian.date is filled; the service's date object also holds readable,
            // timestamp, hijri and further gregorian fields.
            JsonObject gregorian = new JsonObject();
            gregorian.addProperty("date", String.format(Locale.ROOT, "%02d-%02d-%04d", day, month, year));
            JsonObject date = new JsonObject();
            date.add("gregorian", gregorian);
            JsonObject entry = new JsonObject();
            entry.add("timings", timings);
            entry.add("date", date);
            days.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("status", "OK");
        reply.add("data", days);
        return reply.toString();
    }
}
