/*
 * Opens a YouTube channel from a row of VideoListActivity's list. A click passes the channel name
 * and link given at construction to activity.openYoutubeVideo.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class VideoChannelClickListener implements View.OnClickListener {
    public final String channelName;
    public final String channelLink;
    public final int position;
    public final VideoListActivity.CategoryVideoAdapter holder;

    public VideoChannelClickListener(VideoListActivity.CategoryVideoAdapter holder, String channelName, String channelLink, int position, String channelTitle, String channelImageLink) {
        this.channelName = channelName;
        this.channelLink = channelLink;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        VideoListActivity activity = this.holder.activity;
        ArrayList items = this.holder.items;
        ((HashMap) items.get(position)).get("channelName").toString();
        ((HashMap) items.get(position)).get("channelimageLink").toString();
        // The name and link come from the constructor, not from the item at position, so they
        // reflect the values captured when the row was bound.
        activity.openYoutubeVideo(this.channelName, this.channelLink);
    }
}
