/*
 * Click handler for one row of the video list. It keeps the row's title, video URL and position,
 * and on click asks the owning activity to open that video.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChannelClickListener implements View.OnClickListener {
    public final String title;
    public final String videoUrl;
    public final VideoListActivity.VideoAdapter adapter;
    public final int index;

    public ChannelClickListener(VideoListActivity.VideoAdapter adapter, String title, String videoUrl, int index, String channelTitle, String channelLogoUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        VideoListActivity activity = adapter.activity;
        ArrayList<HashMap<String, Object>> arrayList = adapter.items;
        int i = index;
        // The row is looked up by index, so index must be within adapter.items. Each row also
        // needs both channel keys, because toString on a missing entry throws.
        String channelTitle = arrayList.get(i).get("channelName").toString();
        String channelLogoUrl = arrayList.get(i).get("channelimageLink").toString();
        activity.openYoutubeVideo(title, videoUrl);
    }
}
