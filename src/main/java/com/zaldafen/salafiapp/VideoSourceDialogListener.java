package com.zaldafen.salafiapp;

import android.content.DialogInterface;
import android.view.View;

import unnamed.DialogOkListener;
import unnamed.NoticeDialogBuilder;

/**
 * Shows a single-choice dialog for the search match mode kept in searchQuery.
 */
public final class VideoSourceDialogListener implements View.OnClickListener {
    public final YtVideoViewActivity activity;

    public VideoSourceDialogListener(YtVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String[] sourceOptions = {"হুবহু মিল", "আংশিক মিল", "বাক্য মিল"};
        String currentQuery = this.activity.searchQuery;
        // Any value other than "ANGSHIK" or "BAKKO" preselects option 0. searchQuery must not be
        // null, because a switch on a null String throws.
        int selectedIndex = 0;
        switch (currentQuery) {
            case "ANGSHIK":
                selectedIndex = 1;
                break;
            case "BAKKO":
                selectedIndex = 2;
                break;
        }

        NoticeDialogBuilder builder = new NoticeDialogBuilder(this.activity, 0);
        builder.setTitle("সার্চ ইঞ্জিন সেটিংস");
        builder.setSingleChoiceItems(sourceOptions, selectedIndex, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                YtVideoViewActivity activity = VideoSourceDialogListener.this.activity;
                // The option index maps to the stored code: 0 HUBUHU, 1 ANGSHIK, 2 BAKKO. This
                // order must match sourceOptions. A choice is saved and the dialog closed as soon
                // as it is tapped.
                switch (which) {
                    case 0:
                        dialog.dismiss();
                        activity.searchQuery = "HUBUHU";
                        return;
                    case 1:
                        dialog.dismiss();
                        activity.searchQuery = "ANGSHIK";
                        return;
                    case 2:
                        dialog.dismiss();
                        activity.searchQuery = "BAKKO";
                        return;
                    default:
                        return;
                }
            }
        });
        // The choice is stored on tap, not by this button.
        builder.setNegativeButton("ওকে", new DialogOkListener());
        builder.create().show();
    }
}
