/*
 * Maps an unusable channel-list reply onto VideoLoadResult in the EMPTY state.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * The channel list's request brought no usable reply (an HTTP error, a status other than
 * "success"): the empty view with its retry button. type is the case number the call site
 * carries; this is its only case.
 */
public final class ChannelsFailureRunnable extends VideoLoadResult {
    public ChannelsFailureRunnable(VideoListActivity.RefreshTask callback, int type) {
        // No items are passed, and isRefresh is fixed at true, as in every channel-list result.
        super(callback, CHANNELS, null, true, EMPTY);
    }
}
