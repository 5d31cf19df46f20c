/*
 * Maps a channel-videos parse failure onto VideoLoadResult, with no items and the SERVER_PROBLEM
 * state, keeping the caller's isRefresh.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * A channel's videos could not be read from the reply: a first page shows the server-problem
 * texts.
 */
public final class CategoryVideoParseErrorRunnable extends VideoLoadResult {
    public CategoryVideoParseErrorRunnable(VideoListActivity.VideoListLoader callback, boolean isRefresh) {
        super(callback, CHANNEL_VIDEOS, null, isRefresh, SERVER_PROBLEM);
    }
}
