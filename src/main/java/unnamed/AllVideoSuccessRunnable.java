/*
 * Hands VideoLoadResult the HOME feed with the page's items; EMPTY is the state used when the
 * first page has none.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A page of the home feed came: appended to the feed; an empty first page shows the empty view.
 */
public final class AllVideoSuccessRunnable extends VideoLoadResult {
    public AllVideoSuccessRunnable(VideoListActivity.LoadCallback callback, ArrayList<HashMap<String, Object>> items, boolean isRefresh) {
        super(callback, HOME, items, isRefresh, EMPTY);
    }
}
