/*
 * Handles a click on a list item in QuranActivity using the item's "index" value, parsed as a
 * double. When activity.isDataLoaded is set, it plays that surah at once. Otherwise it stores the
 * index in lastScrollPosition and sets isDownloading to false and isAudioPlaying to true.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public final class QuranAyahClickListener implements View.OnClickListener {
    public final int position;
    public final QuranActivity.ParaListAdapter holder;

    public QuranAyahClickListener(QuranActivity.ParaListAdapter holder, int position) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ArrayList items = this.holder.items;
        QuranActivity activity = this.holder.activity;
        if (activity.isDataLoaded) {
            QuranActivity activity1 = this.holder.activity;
            // The index is read as text, such as "2", and parsed, so a non-numeric value throws
            // NumberFormatException.
            String suraLink = ((Map) items.get(position)).get("index").toString();
            activity1.playSurah(Double.parseDouble(suraLink));
        } else {
            this.holder.activity.isDownloading = false;
            this.holder.activity.isAudioPlaying = true;
            String scrollDelay = ((Map) items.get(position)).get("index").toString();
            this.holder.activity.lastScrollPosition = Double.parseDouble(scrollDelay);
        }
    }
}
