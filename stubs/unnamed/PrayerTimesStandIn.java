// Stand-in for the prayer-times service SalatTimeActivity asks (its apiUrl: a month calendar,
// /v1/calendar/{year}/{month}?latitude=..&longitude=..&method=..&school=..&timezonestring=..).
// A local HTTP server on 127.0.0.1 that computes real timings for the asked place and month with the
// served Adhan library (com.batoulapps.adhan) and answers in the shape PrayerTimeCallback parses:
// {"code":200,"status":"OK","data":[{"timings":{"Fajr":"04:55 (+06)",...},"date":{...}}, one per day]}.
// method=1 is Karachi (others: Muslim World League); school=1 is Hanafi Asr (else Shafi).
// Point the app at it with the system property salafi.backend = baseUrl(). Any other path: 404.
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
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class PrayerTimesStandIn {
    private final HttpServer server;

    private PrayerTimesStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port. */
    public static PrayerTimesStandIn start() throws IOException {
        return new PrayerTimesStandIn();
    }

    /** "http://127.0.0.1:PORT", the value for the property salafi.backend. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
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
            JsonObject timings = new JsonObject();
            timings.addProperty("Fajr", time.format(t.fajr) + note);
            timings.addProperty("Sunrise", time.format(t.sunrise) + note);
            timings.addProperty("Dhuhr", time.format(t.dhuhr) + note);
            timings.addProperty("Asr", time.format(t.asr) + note);
            timings.addProperty("Sunset", time.format(t.maghrib) + note);
            timings.addProperty("Maghrib", time.format(t.maghrib) + note);
            timings.addProperty("Isha", time.format(t.isha) + note);
            timings.addProperty("Midnight", time.format(midnight) + note);
            JsonObject date = new JsonObject();
            date.addProperty("gregorian", String.format(Locale.ROOT, "%02d-%02d-%04d", day, month, year));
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

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String part : raw == null ? new String[0] : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) query.put(part.substring(0, eq), part.substring(eq + 1));
            }
            byte[] body;
            int status = 200;
            // path: "", "v1", "calendar", year, month
            if (path.length == 5 && "calendar".equals(path[2]) && query.containsKey("latitude") && query.containsKey("longitude")) {
                TimeZone zone = TimeZone.getTimeZone(query.getOrDefault("timezonestring", "UTC"));
                body = calendar(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")),
                        Integer.parseInt(path[3]), Integer.parseInt(path[4]), zone,
                        Integer.parseInt(query.getOrDefault("method", "3")), Integer.parseInt(query.getOrDefault("school", "0")))
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
