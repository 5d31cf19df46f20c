/*
 * Maps a channel-videos network failure onto VideoLoadResult, with no items and the NO_INTERNET
 * state, keeping the caller's isRefresh.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * A channel's videos failed on the network: a first page shows the no-internet texts.
 */
public final class CategoryVideoNetworkRunnable extends VideoLoadResult {
    public CategoryVideoNetworkRunnable(VideoListActivity.VideoListLoader callback, boolean isRefresh) {
        super(callback, CHANNEL_VIDEOS, null, isRefresh, NO_INTERNET);
    }
}
