package com.zaldafen.salafiapp;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

/**
 * Background worker that loads the city list from a compressed asset without blocking the UI thread.
 */
public final class CityListLoader implements Runnable {

    public final Handler handler;
    public final ManualLocationActivity activity;

    /**
     * @param activity the owning manual-location activity receiving the loaded city list.
     * @param handler  the {@link Handler} used to post the UI update.
     */
    public CityListLoader(ManualLocationActivity activity, Handler handler) {
        this.handler = handler;
        this.activity = activity;
    }

    /**
     * Decompresses the GZIP city asset into a city map list and notifies the UI thread.
     */
    @Override
    public void run() {
        final ManualLocationActivity host = activity;
        try {
            // This runs on a background thread; the asset is read as GZIP and decoded as UTF-8
            // JSON.
            GZIPInputStream gzis = new GZIPInputStream(host.getAssets().open("all_city_list.db.enc"));
            InputStreamReader reader = new InputStreamReader(gzis, "UTF-8");
            Gson gson = new Gson();
            host.cities = gson.fromJson(reader, new CityListTypeToken().getType());
        } catch(Throwable e) {
            // Any failure leaves host.cities as it was, and the progress bar below is still
            // hidden.
            Log.e("NO_EXCEPTION_ERROR", "Unexpected error", e);
            e.printStackTrace();
        }
        // Hide the progress indicator once loading finishes on the UI thread.
        final Runnable pb = new Runnable() {
            @Override
            public void run() {
                host.progressBar.setVisibility(View.GONE);
            }
        };
        // View changes must happen on the UI thread, so the handler is expected to be bound to the
        // main looper.
        handler.post(pb);

    }
}
