/*
 * Lets the user choose how video search matches titles. The dialog opens with the stored choice
 * preselected. Picking an option closes the dialog, sets activity.searchQuery to the matching code
 * and writes that code to prefs with apply, so the choice persists beyond the current screen.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Shows a single-choice dialog for the search match mode kept in searchQuery and in the prefs
 * entry VIDEO_SEARCH_ENGINE_SELECTION, which filterVideos reads.
 */
public final class VideoSourceDialogListener implements View.OnClickListener {
    public final YtVideoViewActivity activity;

    public VideoSourceDialogListener(YtVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The option order must stay aligned with the codes below: 0 is "HUBUHU", 1 is "ANGSHIK"
        // and 2 is "BAKKO".
        String[] sourceOptions = {"হুবহু মিল", "আংশিক মিল", "বাক্য মিল"};
        String currentQuery = this.activity.prefs.getString("VIDEO_SEARCH_ENGINE_SELECTION", "");
        // Any value other than "ANGSHIK" or "BAKKO" preselects option 0, as does no stored choice.
        int selectedIndex = 0;
        switch (currentQuery) {
            case "ANGSHIK":
                selectedIndex = 1;
                break;
            case "BAKKO":
                selectedIndex = 2;
                break;
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity, 0);
        builder.setTitle("সার্চ ইঞ্জিন সেটিংস");
        builder.setSingleChoiceItems(sourceOptions, selectedIndex, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                YtVideoViewActivity activity = VideoSourceDialogListener.this.activity;
                // Indexes outside 0 to 2 return without saving, keeping the previous choice.
                switch (which) {
                    case 0:
                        dialog.dismiss();
                        activity.searchQuery = "HUBUHU";
                        break;
                    case 1:
                        dialog.dismiss();
                        activity.searchQuery = "ANGSHIK";
                        break;
                    case 2:
                        dialog.dismiss();
                        activity.searchQuery = "BAKKO";
                        break;
                    default:
                        return;
                }
                // apply writes asynchronously, but searchQuery is already updated, so the
                // in-memory value is current before the write finishes.
                activity.prefs.edit().putString("VIDEO_SEARCH_ENGINE_SELECTION", activity.searchQuery).apply();
            }
        });
        // The selection is saved when an option is tapped, not by this button.
        builder.setNegativeButton("ওকে", new NoOpDialogListener());
        builder.create().show();
    }
}
