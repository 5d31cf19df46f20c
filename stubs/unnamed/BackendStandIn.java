// Stand-in for the app's REST backend (the PHP endpoints behind the app's hidden URLs, and the files they
// link for download). A local HTTP server on 127.0.0.1 doing the work on a JSON data file; point the app at
// it with the system property `salafi.backend` (see BackendSetting).
//
// Data file: one JSON object mapping a request path (no query) to the value to return.
// - Objects and lists are returned as stored.
// - A list, asked with any of page, limit, q, channel_id, seed (the video screens' parameters), is worked on:
//   q keeps rows whose videoTitle, description, channelName or videoOwnerChannelTitle contains it (any case);
//   channel_id keeps rows whose channelId (or videoOwnerChannelId) equals it; seed shuffles in a fixed order
//   for that seed (0 or missing on page 1 picks a new seed); page (from 1) and limit (default 20) cut a page.
//   Reply: {"status":"success","data":{"seed":S (when seed was asked),"videos":[rows]}}.
// - {"file": "<path>"} serves that file's bytes (relative paths from the data file's folder): downloads.
// - The prayer-times service's month calendar, /v1/calendar/{year}/{month}, when the data file holds no entry
//   for it: computed for the asked place, zone, method and school by PrayerTimesStandIn.
// Anything else: 404.
//
// Start: BackendStandIn.start(dataFile) in tests, or from the command line:
//   mvn -B -q -o compile exec:java -Dexec.mainClass=unnamed.BackendStandIn -Dexec.arguments=data.json,8080
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendStandIn {
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Path folder;
    private final Random seeds = new Random(1);
    private final HttpServer server;

    private BackendStandIn(Path folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port with the data file's entries. */
    public static BackendStandIn start(Path dataFile) throws IOException {
        return start(dataFile, 0);
    }

    public static BackendStandIn start(Path dataFile, int port) throws IOException {
        Path file = dataFile.toAbsolutePath();
        BackendStandIn backend = new BackendStandIn(file.getParent(), port);
        JsonObject entries = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : entries.entrySet()) backend.data.put(e.getKey(), e.getValue());
        return backend;
    }

    /** Stores (or replaces) the JSON value answered at {@code path}. */
    public void put(String path, String json) {
        data.put(path, JsonParser.parseString(json));
    }

    /** "http://127.0.0.1:PORT", the value for the property salafi.backend. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            JsonElement value = data.get(path);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String calendar = value == null ? PrayerTimesStandIn.answer(path, query) : null;
            if (calendar != null) {
                send(exchange, 200, "application/json; charset=utf-8", calendar.getBytes(StandardCharsets.UTF_8));
            } else if (value == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (value.isJsonObject() && value.getAsJsonObject().has("file") && value.getAsJsonObject().size() == 1) {
                Path file = folder.resolve(value.getAsJsonObject().get("file").getAsString());
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
            } else {
                if (value.isJsonArray() && !Collections.disjoint(query.keySet(), List.of("page", "limit", "q", "channel_id", "seed"))) {
                    value = listReply(value.getAsJsonArray(), query);
                }
                send(exchange, 200, "application/json; charset=utf-8", value.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonElement listReply(JsonArray stored, Map<String, String> query) {
        List<JsonElement> rows = new ArrayList<>();
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        String channel = query.get("channel_id");
        for (JsonElement row : stored) {
            JsonObject o = row.isJsonObject() ? row.getAsJsonObject() : new JsonObject();
            if (!q.isEmpty() && !(text(o, "videoTitle") + "\n" + text(o, "description") + "\n" + text(o, "channelName")
                    + "\n" + text(o, "videoOwnerChannelTitle")).toLowerCase(Locale.ROOT).contains(q)) continue;
            if (channel != null && !channel.equals(o.has("channelId") ? text(o, "channelId") : text(o, "videoOwnerChannelId"))) continue;
            rows.add(row);
        }
        int page = Math.max(1, number(query.get("page"), 1));
        int limit = Math.max(1, number(query.get("limit"), 20));
        JsonObject payload = new JsonObject();
        if (query.containsKey("seed")) {
            int seed = number(query.get("seed"), 0);
            if (seed == 0 || page == 1) {
                synchronized (seeds) {
                    seed = 1 + seeds.nextInt(1000000);
                }
            }
            Collections.shuffle(rows, new Random(seed));
            payload.addProperty("seed", seed);
        }
        JsonArray videos = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) videos.add(rows.get(i));
        payload.add("videos", videos);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.add("data", payload);
        return reply;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            out.put(name, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Command line: data file, optional port (default a free one). Runs until killed. */
    public static void main(String[] args) throws Exception {
        BackendStandIn backend = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend stand-in at " + backend.baseUrl() + " (use -Dsalafi.backend=" + backend.baseUrl() + ")");
        Thread.currentThread().join();
    }
}
