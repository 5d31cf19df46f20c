/*
 * Hands VideoLoadResult the HOME feed with no items and the SERVER_PROBLEM state when the reply
 * could not be read.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * The home feed's reply could not be read: a first page shows the server-problem texts.
 */
public final class AllVideoErrorRunnable extends VideoLoadResult {
    public AllVideoErrorRunnable(VideoListActivity.LoadCallback callback, boolean isRefresh) {
        super(callback, HOME, null, isRefresh, SERVER_PROBLEM);
    }
}
