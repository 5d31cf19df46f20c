/*
 * Hands VideoLoadResult the HOME feed with no items and the NO_INTERNET state after a network
 * failure.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * The home feed's request failed on the network: a first page shows the no-internet texts. type
 * is the case number the call site carries; this is its only case.
 */
public final class AllVideoNetworkRunnable extends VideoLoadResult {
    public AllVideoNetworkRunnable(int type, VideoListActivity.LoadCallback callback, boolean isRefresh) {
        super(callback, HOME, null, isRefresh, NO_INTERNET);
    }
}
