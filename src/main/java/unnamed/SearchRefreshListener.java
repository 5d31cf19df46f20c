/*
 * Swipe-refresh handler for the search results that repeats the stored query.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * Pull-to-refresh of the search results: runs the last search again from its first page.
 */
public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoListActivity activity;

    public SearchRefreshListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // lastCategoryName holds the query saved by the search button. Passing true restarts from
        // the first page, so an empty reply shows the empty view.
        activity.searchVideos(activity.lastCategoryName, true);
    }
}
