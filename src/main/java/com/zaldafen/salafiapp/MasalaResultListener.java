/*
 * Receives HttpRequestClient results for the masala screen and routes them. Each successful
 * response goes, with a main-looper Handler, to a background task chosen by request type:
 * JsonParseTask, MasalaSecondaryListLoader or MasalaPrimaryListLoader. Errors are acted on only
 * for the MASALA_ALL request. Depending on the activity's isUpdateNeeded, the listener either
 * hides the loaders and shows a blocking error dialog or falls back to cached data with a short
 * toast. Beyond the activity reference, it keeps no state.
 */
package com.zaldafen.salafiapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.util.concurrent.Executors;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MasalaResultListener implements HttpRequestClient.HttpCallback {
    public final MasalaListActivity activity;

    public MasalaResultListener(MasalaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String requestType, String response) {
        // Request types not listed fall through the switch and are ignored. Each handled response
        // starts a new single-thread executor, and the Handler lets the task post its results back
        // to the UI thread.
        switch (requestType) {
            case "MASALA_ALL": {
                Executors.newSingleThreadExecutor().execute(new JsonParseTask(this, response, new Handler(Looper.getMainLooper())));
                return;
            }
            case "MASALA_SUB_CATEGORY": {
                Executors.newSingleThreadExecutor().execute(new MasalaSecondaryListLoader(this, response, new Handler(Looper.getMainLooper())));
                return;
            }
            case "MASALA_CATEGORY": {
                Executors.newSingleThreadExecutor().execute(new MasalaPrimaryListLoader(this, response, new Handler(Looper.getMainLooper())));
                return;
            }
        }
    }

    @Override
    public final void onError(String type, String message) {
        // Errors for the sub-category and category requests return here with no UI change.
        if (!type.equals("MASALA_ALL")) {
            return;
        }
        MasalaListActivity list = this.activity;
        if (list.isUpdateNeeded()) {
            list.masalaLoadingLayout.setVisibility(View.GONE);
            list.categoryLoadingLayout.setVisibility(View.GONE);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(list, 0);
            builder.setTitle("\u09ae\u09be\u09b8'\u0986\u09b2\u09be \u09b2\u09cb\u09a1 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5");
            builder.setMessage("\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b8\u09ae\u09b8\u09cd\u09af\u09be\u09b0 \u0995\u09be\u09b0\u09a3\u09c7 \u09b8\u09be\u09b2\u09be\u09ab\u09c0 \u0985\u09cd\u09af\u09be\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8 \u098f\u09b0 \u09ae\u09be\u09b8'\u0986\u09b2\u09be \u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09af\u09bc\u09c7\u099b\u09c7");
            // Back and outside taps cannot dismiss the dialog, so the user must pick one of the
            // two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7", new DialogInterface.OnClickListener() {
                @Override

                public final void onClick(DialogInterface dialog, int which) {
                    activity.finishAfterTransition();
                }
            });
            builder.setNegativeButton("\u098f\u09b0\u09b0 \u0995\u09aa\u09bf", new DialogInterface.OnClickListener() {
                @Override

                public final void onClick(DialogInterface dialog, int which) {
                    activity.getApplicationContext();
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text joins type and message; for example, type MASALA_ALL and
                    // message "timeout" give "MASALA_ALL : timeout".
                    ClipData clip = ClipData.newPlainText("clipboard", type.concat(" : ".concat(message)));
                    clipboard.setPrimaryClip(clip);
                }
            });
            builder.create().show();
            return;
        }
        // When isUpdateNeeded is false, the screen is filled from the activity's cached data
        // instead of showing the dialog.
        list.loadCachedData();
        Toast.makeText(activity.getApplicationContext(),
                "\u09ae\u09be\u09b8'\u0986\u09b2\u09be \u0985\u09a8\u09b2\u09be\u0987\u09a8 \u09a5\u09c7\u0995\u09c7 \u09b2\u09cb\u09a1 \u09b9\u09af\u09bc\u09a8\u09bf!", Toast.LENGTH_SHORT).show();
    }
}
