package com.zaldafen.salafiapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.BackendStandIn;

/** What the video screens' tests share: the seeded backend stand-in and waiting. */
final class VideoTestSupport {
    /**
     * Index c of both arrays is the same channel: channel c's videos carry topic c in their
     * titles, and the channel's id is c + 1.
     */
    static final String[] CHANNELS = {"Channel One", "Channel Two", "Channel Three"};
    static final String[] TOPICS = {"Tafsir", "Fiqh", "Seerah"};

    private VideoTestSupport() {
    }

    /** A video row as the server sends it; 1-based n; channel c (0..2) holds topic c's videos. */
    static String video(int n, int c) {
        return "{\"videoID\":\"vid" + n + "\",\"videoTitle\":\"" + TOPICS[c] + " " + n + "\",\"description\":\"lecture\","
                + "\"publishedAt\":\"\",\"imgLink\":\"\",\"channelName\":\"" + CHANNELS[c] + "\",\"channelimageLink\":\"\","
                + "\"videoOwnerChannelTitle\":\"" + CHANNELS[c] + "\",\"videoOwnerChannelId\":\"" + (c + 1) + "\"}";
    }

    /** 45 videos in three channels of 15; the stand-in pages, searches, filters and shuffles them. */
    static BackendStandIn startBackend(String basePath) throws Exception {
        Path file = Files.createTempFile("videos", ".json");
        Files.write(file, "{}".getBytes("UTF-8"));
        BackendStandIn backend = BackendStandIn.start(file);
        StringBuilder rows = new StringBuilder("[");
        for (int n = 1; n <= 45; n++) {
            // (n - 1) / 15 gives channel 0 for videos 1 to 15, 1 for 16 to 30 and 2 for 31 to 45,
            // so video 16 is Fiqh 16 in Channel Two.
            rows.append(n > 1 ? "," : "").append(video(n, (n - 1) / 15));
        }
        rows.append("]");
        // The same full array of 45 rows is put under all three video endpoints.
        for (String endpoint : new String[]{"get_random_feed.php", "search_videos.php", "get_channel_videos.php"}) {
            backend.put(basePath + endpoint, rows.toString());
        }
        StringBuilder channels = new StringBuilder("{\"status\":\"success\",\"data\":[");
        for (int c = 0; c < 3; c++) {
            channels.append(c > 0 ? "," : "").append("{\"channelId\":\"").append(c + 1).append("\",\"channelName\":\"")
                    .append(CHANNELS[c]).append("\",\"channelimageLink\":\"\",\"videoCount\":\"15\",\"description\":\"\"}");
        }
        backend.put(basePath + "get_channels.php", channels.append("]}").toString());
        System.setProperty("salafi.backend", backend.baseUrl());
        return backend;
    }

    /** Runs the main thread until the condition holds: replies come on OkHttp's threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds, each moving the looper clock 20 ms and then sleeping 20 ms of real
        // time, so about 5 s of sleep before the assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("the screen did not get there in time", done.getAsBoolean());
    }
}
