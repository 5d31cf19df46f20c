/*
 * Hands the downloaded channel list to VideoLoadResult for display.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The channel list came: shown in the grid, or the empty view when it has none. type is the case
 * number the call site carries; this is its only case.
 */
public final class ChannelsSuccessRunnable extends VideoLoadResult {
    public ChannelsSuccessRunnable(int type, VideoListActivity.RefreshTask callback, ArrayList<HashMap<String, Object>> items) {
        // EMPTY is the state held for a list with no entries, and isRefresh is fixed at true, as
        // in the other channel-list results.
        super(callback, CHANNELS, items, true, EMPTY);
    }
}
