/*
 * Maps between the three stored codes and row indexes 0 to 2 in both directions. The label array,
 * the switch that preselects a row and the switch that handles taps must therefore stay in the
 * same order.
 */
package com.zaldafen.salafiapp;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Opens a single-choice dialog for the search mode kept in activity.searchQuery and in the prefs
 * entry VIDEO_SEARCH_ENGINE_SELECTION, which the player's filter reads.
 */
public final class ModeDialogClickListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public ModeDialogClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Row labels: index 0, 1 and 2 pair with HUBUHU, ANGSHIK and BAKKO in both switches below.
        String[] departmentText = new String[]{"হুবহু মিল", "আংশিক মিল", "বাক্য মিল"};

        // Any value other than the three known ones preselects the first item, as does no stored
        // choice.
        int selected = 0;
        switch (activity.prefs.getString("VIDEO_SEARCH_ENGINE_SELECTION", "")) {
            case "HUBUHU":
                selected = 0;
                break;
            case "ANGSHIK":
                selected = 1;
                break;
            case "BAKKO":
                selected = 2;
                break;
        }

        // A theme resource of 0 makes the builder take the dialog theme from the activity.
        MaterialAlertDialogBuilder modeDialog = new MaterialAlertDialogBuilder(activity, 0);
        modeDialog.setTitle("সার্চ ইঞ্জিন সেটিংস");
        modeDialog.setSingleChoiceItems(departmentText, selected, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // A tap both records the choice and closes the dialog; for example, tapping row 1
                // stores ANGSHIK. Only these three rows exist, so there is no default branch.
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
                }
                // Runs for every tap and saves whatever searchQuery now holds; apply() writes to
                // disk asynchronously.
                activity.prefs.edit().putString("VIDEO_SEARCH_ENGINE_SELECTION", activity.searchQuery).apply();
            }
        });
        // The OK button only closes the dialog, because each tap already saved the choice.
        modeDialog.setPositiveButton("ওকে", new EmptyDialogClickListener());
        modeDialog.create().show();
    }
}
