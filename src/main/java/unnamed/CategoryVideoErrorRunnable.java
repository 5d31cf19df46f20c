/*
 * Maps a failed channel-videos request onto the shared VideoLoadResult, with no items and the
 * EMPTY state.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * A channel's videos brought no usable reply (an HTTP error, a status other than "success"): a
 * first page shows the empty view with its retry button. type is the case number the call site
 * carries; this is its only case.
 */
public final class CategoryVideoErrorRunnable extends VideoLoadResult {
    public CategoryVideoErrorRunnable(int type, VideoListActivity.VideoListLoader callback, boolean isRefresh) {
        // isRefresh is passed on because the empty view belongs only to a first page.
        super(callback, CHANNEL_VIDEOS, null, isRefresh, EMPTY);
    }
}
