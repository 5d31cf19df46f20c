package com.zaldafen.salafiapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import unnamed.AppUtils;
import unnamed.BackendStandIn;

/**
 * Base of the hadith, book, masala, dua and madrasah screen tests: a backend stand-in in a fresh
 * folder with salafi.backend pointing at it, and the shared steps.
 */
abstract class LibraryTestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    BackendStandIn backend;
    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        Path data = folder.getRoot().toPath().resolve("data.json");
        Files.write(data, "{}".getBytes(StandardCharsets.UTF_8));
        backend = BackendStandIn.start(data);
        System.setProperty("salafi.backend", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("salafi.backend");
    }

    /** Starts the screen with the plain intent its home card and push use. */
    <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /** The request path of one of the app's Base64 URL literals, decoded by the app's own code. */
    static String pathOf(String literal) throws Exception {
        return new URL(AppUtils.decodeBase64(literal)).getPath();
    }

    /** Runs the main looper until the condition holds (background work included), up to 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    static void offline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void online(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The bound row view at a position, after laying the list out tall enough for every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(RecyclerView list, int position, int viewId) {
        row(list, position).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
