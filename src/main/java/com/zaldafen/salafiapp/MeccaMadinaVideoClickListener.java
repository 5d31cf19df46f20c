/*
 * Opens the activity's live player with modinaLiveId and modinaTitleText when a live id is
 * present. When the id is null or empty, it instead shows a Material info dialog with a Bengali
 * title, message and single acknowledge button, then returns without opening anything.
 */
package com.zaldafen.salafiapp;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MeccaMadinaVideoClickListener implements View.OnClickListener
{
    public final MeccaMadinaLiveActivity activity;

    public MeccaMadinaVideoClickListener(MeccaMadinaLiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        MeccaMadinaLiveActivity activity = this.activity;
        // TextUtils.isEmpty treats both null and "" as missing, so an unset id never reaches
        // openLivePlayer.
        if (TextUtils.isEmpty(activity.modinaLiveId))
        {
            MaterialAlertDialogBuilder info = new MaterialAlertDialogBuilder(activity, 0);
            info.setTitle("ইনফরমেশন");
            info.setMessage("\u09b8\u09b0\u09be\u09b8\u09b0\u09bf \u09ae\u09a6\u09bf\u09a8\u09be \u0987\u0989\u099f\u09bf\u0989\u09ac \u09b2\u09be\u0987\u09ad \u09ad\u09bf\u09a1\u09bf\u0993 \u09a6\u09c7\u0996\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09ad\u09bf\u09a1\u09bf\u0993 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8 \u09a6\u09b0\u0995\u09be\u09b0\u0964 \u098f\u09ac\u0982 \u0986\u09aa\u09be\u09a4\u09a4 \u0987\u0989\u099f\u09bf\u0989\u09ac \u09ad\u09bf\u09a1\u09bf\u0993 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8 \u09a8\u09c7\u0987\n\n\u2666\ufe0f \u09ad\u09bf\u09a1\u09bf\u0993\u09b0 \u0987\u09a8\u09ab\u09b0\u09ae\u09c7\u09b6\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8\u0964 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a5\u09be\u0995\u09b2\u09c7 \u098f\u0995\u099f\u09c1 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8...");
            info.setPositiveButton("বুঝেছি", new MeccaMadinaDialogClickListener());
            info.create().show();
            // Returning here keeps the player from opening while the dialog is shown.
            return;
        }
        // Reached only with a non-empty id; the title is passed as stored, with no check of its
        // own.
        activity.openLivePlayer(activity.modinaLiveId, activity.modinaTitleText);
    }
}
