package com.zaldafen.salafiapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BackendStandIn;

/**
 * The app's start command: {@code mvn -B -q test -Dtest=StartApp}. Not part of the test suite (its
 * name is not a test's name).
 *
 * Starts the backend stand-in (unnamed.BackendStandIn) on a loopback port and points the app at it
 * (salafi.backend), points the Realtime Database stand-in at its tree (salafi.rtdb), launches the
 * manifest's launcher activity as the launcher does, lets it load for a few seconds, then prints the
 * texts shown on the screen (and in any dialog on top) and writes a PNG of it to target/start/.
 *
 * Data: src/test/resources/start/backend.json (keys: the app's Base64 URL literals as its code writes
 * them, whose request paths the app's own decoder gives at run time, or plain paths starting with "/")
 * and start/rtdb.json. Other files: -Dstart.backend=FILE -Dstart.rtdb=FILE; wait: -Dstart.seconds=N.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starts first because startBackend sets salafi.backend, which must exist before the
        // activity is built.
        BackendStandIn backend = startBackend(read("start.backend", "/start/backend.json"));
        // Copies the tree to a temp file because salafi.rtdb names a file path, while the default
        // tree is a classpath resource.
        Path tree = Files.createTempFile("start-rtdb", ".json");
        Files.write(tree, read("start.rtdb", "/start/rtdb.json").getBytes(StandardCharsets.UTF_8));
        System.setProperty("salafi.rtdb", tree.toString());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The launch intent comes from the manifest's launcher entry. Its component class is
            // loaded by name and built with that same intent. With no launcher entry, launcher is
            // null and this throws.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            // start.seconds defaults to 4. Idling the looper every 50 ms applies results that
            // background loads post back to the main thread.
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 4);
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            StringBuilder out = new StringBuilder("\n=== " + screen.getClass().getSimpleName() + " (backend stand-in " + backend.baseUrl() + ") ===\n");
            texts(screen.getWindow().getDecorView(), out);
            // Only dialogs still showing and with a window are dumped, after the screen's own
            // texts.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    out.append("--- dialog ---\n");
                    texts(dialog.getWindow().getDecorView(), out);
                }
            }
            System.out.println(out);
            System.out.println(png(screen.getWindow().getDecorView()));
        } finally {
            // Runs even when the launch throws, so the port and the properties are always
            // released.
            backend.stop();
            System.clearProperty("salafi.backend");
            System.clearProperty("salafi.rtdb");
        }
    }

    /**
     * A system property naming a file takes precedence over the bundled resource. A missing
     * resource gives a null stream and a NullPointerException.
     */
    private static String read(String setting, String resource) throws Exception {
        String file = System.getProperty(setting);
        if (file != null) return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        try (InputStream in = StartApp.class.getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The stand-in with each entry under its request path; the literal keys are decoded by the app's own code. */
    private static BackendStandIn startBackend(String json) throws Exception {
        Path data = Files.createTempFile("start-backend", ".json");
        Files.write(data, "{}".getBytes(StandardCharsets.UTF_8));
        BackendStandIn backend = BackendStandIn.start(data);
        JsonObject entries = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
            String key = entry.getKey();
            // Keys starting with "_" never become routes.
            if (key.startsWith("_")) continue;
            // A key beginning with "/" is used as the path directly. Any other key is decoded by
            // AppUtils.decodeBase64, and only the URL's path is kept, so its scheme and host do
            // not matter. The value is stored as its JSON text.
            String path = key.startsWith("/") ? key : new URL(AppUtils.decodeBase64(key)).getPath();
            backend.put(path, entry.getValue().toString());
        }
        System.setProperty("salafi.backend", backend.baseUrl());
        return backend;
    }

    private static void texts(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become " / ", so each text stays on one output line.
            out.append(((TextView) view).getText().toString().replace("\n", " / ")).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /** Draws the screen into target/start/<time>.png where Robolectric's graphics can. */
    private static String png(View root) {
        try {
            // A zero width means no layout pass has happened yet, so the display size is forced to
            // give the bitmap a non-zero size.
            if (root.getWidth() == 0) {
                android.util.DisplayMetrics metrics = root.getResources().getDisplayMetrics();
                root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file name is always the same, so each run replaces the previous image.
            File file = new File("target/start/screen.png").getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            return "Screen image: " + file;
        } catch (Throwable e) {
            return "No screen image (Robolectric's graphics could not draw it here): " + e;
        }
    }
}
