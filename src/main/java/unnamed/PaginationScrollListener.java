/*
 * Scroll listener that turns reaching the bottom of a RecyclerView into a next-page call on the
 * VideoListActivity. It picks the loader by the activity's page_type.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * One listener for the home, search and channel-video lists. When a downward scroll shows the
 * last row, it asks for the next page of the list on screen (page_type), unless a request is
 * pending (isLoading) or the last page was reached (isLastPage, set by an empty page).
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final VideoListActivity activity;

    public PaginationScrollListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Assumes a LinearLayoutManager or a subclass of it; any other manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // dy <= 0 skips upward scrolls and layout passes; e.g. with 20 items the request fires
        // only once position 19 is visible. The isLoading check stops repeated scroll events from
        // sending duplicate requests.
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1
                || activity.isLoading || activity.isLastPage) {
            return;
        }
        // page_type must not be null, since switching on a null String throws
        // NullPointerException; an unmatched value requests nothing.
        switch (activity.page_type) {
            case "HOME":
                activity.loadAllVideos(false);
                break;
            case "SEARCH":
                activity.searchVideos(activity.lastCategoryName, false);
                break;
            case "CATEGORY_VIDEOS":
                activity.loadChannelVideos(activity.selectedCategoryIndex, false);
                break;
        }
    }
}
