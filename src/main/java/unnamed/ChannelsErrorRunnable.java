/*
 * Maps a channel-list network failure onto VideoLoadResult in the NO_INTERNET state.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * The channel list's request failed on the network: the no-internet texts. type is the case
 * number the call site carries; this is its only case.
 */
public final class ChannelsErrorRunnable extends VideoLoadResult {
    public ChannelsErrorRunnable(VideoListActivity.RefreshTask callback, int type) {
        // No items are passed, and the channel list always reports as a refresh.
        super(callback, CHANNELS, null, true, NO_INTERNET);
    }
}
