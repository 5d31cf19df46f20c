/*
 * Connects the video list's swipe gesture to a reload of the channel that is open.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * Pull-to-refresh of one channel's videos: starts that channel's list over from its first page.
 */
public final class CategoryVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoListActivity activity;

    public CategoryVideoRefreshListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // selectedCategoryIndex is the open channel, and true restarts it at its first page. The
        // retry button makes the same call.
        activity.loadChannelVideos(activity.selectedCategoryIndex, true);
    }
}
