/*
 * Connects the grid's swipe gesture to the channel download.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * Pull-to-refresh of the channel grid: loads the channel list again.
 */
public final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoListActivity activity;

    public CategoryRefreshListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The same call the category button makes, so a refresh and a first open take one path.
        activity.loadChannels();
    }
}
