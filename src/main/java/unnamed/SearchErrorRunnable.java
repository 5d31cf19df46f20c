/*
 * Search-list result that carries no rows and the SERVER_PROBLEM status.
 */
package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * The search reply could not be read: a first page shows the server-problem texts. type is the
 * case number the call site carries; this is its only case.
 */
public final class SearchErrorRunnable extends VideoLoadResult {
    public SearchErrorRunnable(int type, VideoListActivity.LoadCallback callback, boolean isRefresh) {
        // With null rows, a first page shows the no-internet view filled with the server-problem
        // texts, and the paging state does not advance.
        super(callback, SEARCH, null, isRefresh, SERVER_PROBLEM);
    }
}
