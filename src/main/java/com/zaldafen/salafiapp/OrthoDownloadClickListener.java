/*
 * Handles a tap on one entry of the Bangla translation choice dialog, keyed by the tapped index.
 * Index 0 stores its label under BANGLA_ORTHO_SELECTION in host.prefs straight away, with no file
 * check. Indexes 1 and 2 look in the app's internal files directory for a file named "Bangla
 * Ortho_" plus the label. If the file is there, the label is stored. If not, a confirmation dialog
 * opens whose positive button decodes a Base64 link and queues a download through
 * host.settingsManager. Any other index does nothing.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;

import java.io.File;

import unnamed.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import unnamed.PrefsHelper;

/**
 * Click listener for the Bangla translation choice dialog: selects a translation, or offers to download its file
 * when it is not present yet.
 */
public final class OrthoDownloadClickListener implements DialogInterface.OnClickListener {

    /**
     * The settings activity that supplies prefs, the files directory and settingsManager. Each
     * nested download listener reads it again when its button is pressed.
     */
    public final QuranSettingsActivity activity;

    /**
     * @param activity the parent settings activity.
     */
    public OrthoDownloadClickListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Routes each item click to the appropriate selection or download path.
     *
     * @param dialog the parent dialog, used for dismissal.
     * @param which  the index of the chosen translation.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        QuranSettingsActivity host = activity;
        // The cases follow the order of the choices in the dialog, so reordering those choices
        // without updating these indexes would save or download the wrong translation.
        switch (which) {
            case 0:
                // The choice dialog is dismissed before the preference is written, so it closes
                // whichever path is taken below.
                dialog.dismiss();
                PrefsHelper.putString(host.prefs, "BANGLA_ORTHO_SELECTION", "\u09a1: \u0985\u09a7\u09cd\u09af\u09be\u09aa\u0995 \u09ae\u09c1\u099c\u09bf\u09ac\u09c1\u09b0 \u09b0\u09b9\u09ae\u09be\u09a8");
                break;
            case 1:
                // Select this translation if its file has already been downloaded.
                dialog.dismiss();
                // The same string serves as the file name checked here and as the name handed to
                // enqueue. The saved selection is that string without the "Bangla Ortho_" prefix.
                final String fileName2 = "Bangla Ortho_" + "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be";
                final File file2 = new File(host.getApplicationContext().getFilesDir(), fileName2);
                // True when the file already exists. In that case the label is saved and the
                // method returns early, so no download dialog opens.
                final boolean badState2 = file2.exists();
                if (badState2) {
                    PrefsHelper.putString(host.prefs, "BANGLA_ORTHO_SELECTION", "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be");
                    return;
                }
                // File not present: show the download consent dialog.
                MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(host, 0);
                builder2.setTitle("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8");
                builder2.setMessage("\u0995\u09cb\u09b0\u0986\u09a8\u09c7\u09b0 \u098f\u0987 \u09ac\u09be\u0982\u09b2\u09be \u0985\u09a8\u09c1\u09ac\u09be\u09a6\u09c7\u09b0 \u09ab\u09be\u0987\u09b2\u099f\u09bf \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09ae\u09aa\u09cd\u09b2\u09bf\u099f \u09b9\u09af\u09bc\u09c7 \u0997\u09c7\u09b2\u09c7 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0\u09a4\u09c7 \u0985\u09ab\u09b2\u09be\u0987\u09a8\u09c7\u0993 \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964\n\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u0987\u09b2\u09c7 \"\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1' \u09ac\u09be\u099f\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8\u0964");
                // A final copy, so the anonymous listener below can capture the name.
                final String tName2 = fileName2;
                builder2.setPositiveButton("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This inner listener's dialog and which parameters hide the outer ones.
                        // It reads the activity field itself, not the outer local.
                        QuranSettingsActivity host = activity;
                        // The link is kept Base64-encoded and decoded only when Download is
                        // pressed.
                        final String encodedLink2 = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9xdXJhbi1maWxlLWFwaS9xdXJhbl9vcnRob19iZW5fYWJ1YmFrcnpha2FyaWEuanNvbg==";
                        final String tLink2 = AppUtils.decodeBase64(encodedLink2);
                        // Each item passes its own third argument ("1" here, "2" for item 2) to
                        // enqueue.
                        host.settingsManager.enqueue(tLink2, tName2, "1");
                    }
                });
                // Cancel closes the confirmation dialog without saving a selection or queuing
                // anything.
                builder2.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new ListCancelListener());
                // The download only starts if the user presses the positive button, and the
                // selection is not saved at that point. Choosing this entry again after the file
                // exists is what stores it.
                builder2.create().show();
                break;
            case 2:
                // Select this translation if its file has already been downloaded.
                dialog.dismiss();
                // Same scheme as item 1: the name is the prefix plus the label that gets saved.
                final String fileName1 = "Bangla Ortho_" + "\u09ae\u09cb\u0983 \u09ae\u09b9\u09bf\u0989\u09a6\u09cd\u09a6\u09bf\u09a8 \u0996\u09be\u09a8";
                final File file1 = new File(host.getApplicationContext().getFilesDir(), fileName1);
                final boolean badState1 = file1.exists();
                if (badState1) {
                    PrefsHelper.putString(host.prefs, "BANGLA_ORTHO_SELECTION", "\u09ae\u09cb\u0983 \u09ae\u09b9\u09bf\u0989\u09a6\u09cd\u09a6\u09bf\u09a8 \u0996\u09be\u09a8");
                    return;
                }
                // User has not downloaded the file yet: offer to download it.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(host, 0);
                builder.setTitle("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8");
                builder.setMessage("\u0995\u09cb\u09b0\u0986\u09a8\u09c7\u09b0 \u098f\u0987 \u09ac\u09be\u0982\u09b2\u09be \u0985\u09a8\u09c1\u09ac\u09be\u09a6\u09c7\u09b0 \u09ab\u09be\u0987\u09b2\u099f\u09bf \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09ae\u09aa\u09cd\u09b2\u09bf\u099f \u09b9\u09af\u09bc\u09c7 \u0997\u09c7\u09b2\u09c7 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0\u09a4\u09c7 \u0985\u09ab\u09b2\u09be\u0987\u09a8\u09c7\u0993 \u09a6\u09c7\u0996\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964\n\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u0987\u09b2\u09c7 \"\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1' \u09ac\u09be\u099f\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8\u0964");
                final String tName1 = fileName1;
                builder.setPositiveButton("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QuranSettingsActivity host = activity;
                        final String encodedLink1 = "aHR0cHM6Ly9hcGkubXVhemJpbmltcmFuLnRvcC9xdXJhbi1maWxlLWFwaS9ibl9xdXJhbl9vcnRob19ta2hhbi5qc29u";
                        final String tLink1 = AppUtils.decodeBase64(encodedLink1);
                        // The name passed here must match fileName1, or the later exists() check
                        // on this entry will keep failing.
                        host.settingsManager.enqueue(tLink1, tName1, "2");
                    }
                });
                // Behaves like item 1's cancel button: the dialog closes and nothing else happens.
                builder.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new OrthoCancelListener());
                builder.create().show();
                break;
            // Any index outside 0 to 2 leaves the dialog open and changes nothing.
            default:
                break;
        }
    }

}
