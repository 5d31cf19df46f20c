/*
 * Hands VideoLoadResult the HOME feed with no items and the EMPTY state, so a first page shows the
 * empty view with retry.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * The home feed's request brought no usable reply (an HTTP error, a body that is no JSON, a
 * status other than "success"): a first page shows the empty view with its retry button.
 */
public final class AllVideoEmptyRunnable extends VideoLoadResult {
    public AllVideoEmptyRunnable(VideoListActivity.LoadCallback callback, boolean isRefresh) {
        super(callback, HOME, null, isRefresh, EMPTY);
    }
}
