/*
 * Search-list result that carries no rows and the EMPTY status.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * The search brought no usable reply (an HTTP error, a status other than "success"): a first
 * page shows the empty view with its retry button.
 */
public final class SearchEmptyRunnable extends VideoLoadResult {
    public SearchEmptyRunnable(VideoListActivity.LoadCallback callback, boolean isRefresh) {
        // Null rows leave pageNumber and isLastPage unchanged.
        super(callback, SEARCH, null, isRefresh, EMPTY);
    }
}
