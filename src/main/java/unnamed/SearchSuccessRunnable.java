/*
 * Search-list result that carries the rows of one fetched page.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A page of search results came: appended to the results; an empty first page shows the empty
 * view.
 */
public final class SearchSuccessRunnable extends VideoLoadResult {
    public SearchSuccessRunnable(VideoListActivity.LoadCallback callback, ArrayList<HashMap<String, Object>> items, boolean isRefresh) {
        // EMPTY matters only when a first page has no rows. A non-null empty page also sets
        // isLastPage and still counts as a page.
        super(callback, SEARCH, items, isRefresh, EMPTY);
    }
}
