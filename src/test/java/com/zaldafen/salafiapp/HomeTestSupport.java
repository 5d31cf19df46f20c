package com.zaldafen.salafiapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import unnamed.AppUtils;
import unnamed.BackendStandIn;
import unnamed.FileUtils;

/** Shared steps of the home area's tests: the backend stand-in, waiting, offline, cached files. */
final class HomeTestSupport {
    // The app's own hidden URLs (as its code writes them), decoded only at run time by path().
    static final String APP_INFO = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9zYWxhZmlhcHAtaW5mby1hcGkvYXBwaW5mby5w\naHA=";
    static final String SOCIAL = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9zb2NpYWwtYXBpL2dldFNvY2lhbE1lZGlhLnBo\ncA==";
    static final String DONATE = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9kb25hdGUtaW5mby1hcGkvZG9uYXRlaW5mby5w\naHA=";
    static final String NOTICES = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9ub3RpY2UtYXBpL2dldC1ub3RpY2UucGhw";
    static final String TIME_OFFSETS = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC90aW1lLW9mZnNldC1hcGkvZ2V0LXRpbWUtb2Zmc2V0LnBocA==";
    static final String CONTENT_CODES = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9jb250ZW50LXVwZGF0ZS1hcGkvZ2V0Q29kZS5w\naHA=";
    static final String SLIDER = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9zbGlkZXItYXBpL2xvb3Bpbmctc2xpZGVyLnBo\ncA==";

    private HomeTestSupport() {
    }

    /** The request path of one of the app's hidden URLs, decoded by the app's own code at run time. */
    static String path(String literal) throws Exception {
        return new URL(AppUtils.decodeBase64(literal)).getPath();
    }

    /** Starts the stand-in answering each (literal, JSON) pair at the literal's path, and points the app at it. */
    static BackendStandIn backend(String... literalAndJson) throws Exception {
        Path data = Files.createTempFile("home-backend", ".json");
        Files.write(data, "{}".getBytes("UTF-8"));
        BackendStandIn backend = BackendStandIn.start(data);
        for (int i = 0; i < literalAndJson.length; i += 2) {
            backend.put(path(literalAndJson[i]), literalAndJson[i + 1]);
        }
        System.setProperty("salafi.backend", backend.baseUrl());
        return backend;
    }

    static void stop(BackendStandIn backend) {
        if (backend != null) backend.stop();
        System.clearProperty("salafi.backend");
        System.clearProperty("salafi.rtdb");
    }

    /** Points the Realtime Database stand-in at a file holding this tree. */
    static void database(String json) throws Exception {
        Path tree = Files.createTempFile("home-rtdb", ".json");
        Files.write(tree, json.getBytes("UTF-8"));
        System.setProperty("salafi.rtdb", tree.toString());
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Writes one of the app's cached files (filesDir/name). */
    static void cache(String name, String json) {
        FileUtils.writeFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getAbsolutePath(), json);
    }

    static File cached(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }
}
