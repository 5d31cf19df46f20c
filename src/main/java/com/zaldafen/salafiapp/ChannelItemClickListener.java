/*
 * Handles a tap on one row of the VideoListActivity channel list. It switches the activity into
 * category-video mode and hides the close button and the search card. It copies the row's channel
 * id and name into the activity, then asks the activity to load that channel's videos. All state
 * lives in the activity; the listener holds only the adapter and the row position given when it
 * was created.
 */
package com.zaldafen.salafiapp;

import android.view.View;

import java.util.HashMap;

public final class ChannelItemClickListener implements View.OnClickListener {
    public final int position;
    public final VideoListActivity.ChannelAdapter adapter;

    public ChannelItemClickListener(VideoListActivity.ChannelAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        VideoListActivity activity = this.adapter.activity;
        activity.page_type = "CATEGORY_VIDEOS";
        activity.isCategoryOpen = true;
        activity.imageview_btn_close.setVisibility(View.GONE);
        // If channelId is absent or null, selectedCategoryIndex keeps its previous value and that
        // earlier channel is loaded; otherwise its toString must be a decimal integer for
        // Integer.parseInt.
        if (((HashMap) this.adapter.items.get(this.position)).containsKey("channelId")
                && ((HashMap) this.adapter.items.get(this.position)).get("channelId") != null) {
            activity.selectedCategoryIndex = Integer.parseInt(
                    ((HashMap) this.adapter.items.get(this.position)).get("channelId").toString());
        }
        if (((HashMap) this.adapter.items.get(this.position)).containsKey("channelName")
                && ((HashMap) this.adapter.items.get(this.position)).get("channelName") != null) {
            activity.textview_page_title.setText(
                    ((HashMap) this.adapter.items.get(this.position)).get("channelName").toString());
        }
        activity.textview_page_subtitle.setText("\u099a\u09cd\u09af\u09be\u09a8\u09c7\u09b2\u09c7\u09b0 \u09ad\u09bf\u09a1\u09bf\u0993");
        activity.cardview_search.setVisibility(View.GONE);
        // Runs after the index update above, because selectedCategoryIndex is read here as the
        // argument.
        activity.loadChannelVideos(activity.selectedCategoryIndex, true);
    }
}
