/*
 * Filters the current video list by title and shows the result. run calls filterVideos with
 * currentVideoList as the source and videoItems as the target. It then posts, through handler, a
 * new VideoListAdapter over activity.videoItems and the dismissal of progressDialog.
 */
package com.zaldafen.salafiapp;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

public final class YtVideoFilterTask implements Runnable {
    public final String title;
    public final Handler handler;
    public final YtVideoViewActivity activity;

    public YtVideoFilterTask(YtVideoViewActivity activity, String title, Handler handler) {
        this.title = title;
        this.handler = handler;
        this.activity = activity;
    }

    public final void run() {
        YtVideoViewActivity activity = this.activity;
        ArrayList<HashMap<String, Object>> videoItems = activity.videoItems;
        String title = this.title;
        // The source is the list the player shows (home, search, channel or live). Matching uses
        // the "videoTitle" key.
        activity.filterVideos(activity.currentVideoList, videoItems, "videoTitle", title);
        Runnable action = new Runnable() {
            public final void run() {
                YtVideoViewActivity activity = YtVideoFilterTask.this.activity;
                // The adapter is built in the posted Runnable after filterVideos has returned, so
                // it sees the filtered list.
                activity.videoListView.setAdapter(activity.new VideoListAdapter(activity.videoItems));
                activity.progressDialog.dismiss();
            }
        };
        handler.post(action);
    }
}
