/*
 * Handles a choice in the tafsir selection dialog. Choice 0 dismisses the dialog and saves the
 * first tafsir name under BANGLA_TAFSIR_SELECTION. Choice 1 saves the second name only if its file
 * already exists in the app's files directory. Otherwise it opens a confirmation dialog whose
 * positive button queues that file's download through the activity's settingsManager. Any other
 * index returns without dismissing the dialog.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;

import java.io.File;

import unnamed.AppUtils;
import unnamed.PrefsHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class QuranTafsirDialogListener implements DialogInterface.OnClickListener {
    public final QuranSettingsActivity activity;

    public QuranTafsirDialogListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuranSettingsActivity activity = this.activity;
        // Index 0 skips past this block to the code at the end, index 1 enters the block, and any
        // other value returns.
        if (which != 0) {
            if (which != 1) {
                return;
            }
            dialog.dismiss();
            String tafsirName = "\u0987\u09ac\u09a8\u09c7 \u0995\u09be\u09b8\u09bf\u09b0";
            // The same fixed prefix plus name serves as both the existence check and the download
            // target, so the two must stay in step.
            String tafsirFileName = "Bangla Tafseer_" + tafsirName;
            // When the file is already present, the selection is saved at once and no download
            // prompt appears.
            if (new File(activity.getApplicationContext().getFilesDir(), tafsirFileName).exists()) {
                PrefsHelper.putString(activity.prefs, "BANGLA_TAFSIR_SELECTION", tafsirName);
                return;
            } else {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
                dialogBuilder.setTitle("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8");
                dialogBuilder.setMessage("\u0995\u09cb\u09b0\u0986\u09a8\u09c7\u09b0 \u098f\u0987 \u09ac\u09be\u0982\u09b2\u09be \u09a4\u09be\u09ab\u09b8\u09bf\u09b0 \u09ab\u09be\u0987\u09b2\u099f\u09bf \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09ae\u09aa\u09cd\u09b2\u09bf\u099f \u09b9\u09af\u09bc\u09c7 \u0997\u09c7\u09b2\u09c7 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0\u09a4\u09c7 \u0985\u09ab\u09b2\u09be\u0987\u09a8\u09c7\u0993 \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964\n\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u0987\u09b2\u09c7 \"\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1' \u09ac\u09be\u099f\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8\u0964");
                dialogBuilder.setPositiveButton("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface v, int w) {
                        // The download address is stored encoded and decoded only when the button
                        // is pressed.
                        String url = AppUtils.decodeBase64("aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9xdXJhbi1maWxlLWFwaS9xdXJhbl90YWZzZWVyX2libl9rYXNlZXJfYm4uZGI=");
                        // No selection is saved on this path, so choosing this tafsir again once
                        // the file exists is what records it.
                        activity.settingsManager.enqueue(url, tafsirFileName, "1");
                    }
                });
                dialogBuilder.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new QuranTafsirCancelListener());
                dialogBuilder.create().show();
                return;
            }
        }
        dialog.dismiss();
        PrefsHelper.putString(activity.prefs, "BANGLA_TAFSIR_SELECTION", "\u0986\u09ac\u09c1 \u09ac\u0995\u09cd\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be");
    }
}
