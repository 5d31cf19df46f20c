/*
 * One UI-thread handler for the end of every VideoListActivity request. The list index chooses
 * which views, adapter and backing list to touch, and rows plus status decide between appending,
 * marking the last page and showing a status view. run is final, so subclasses only choose
 * constructor arguments.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldafen.salafiapp.VideoListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The end of one request of VideoListActivity, posted to the UI thread by its loaders: what the
 * result runnables AllVideo*, Search*, Channels* and CategoryVideo* share. The loading indicators
 * are cleared; rows that came are appended to the list; a first page (isRefresh) without rows
 * shows the list's empty view, or its no-internet view with the no-internet or the
 * server-problem texts. The paged lists also clear isLoading and the bottom loader and count the
 * page (an empty page means the last one was reached); the channel list comes whole, so it leaves
 * that shared paging state alone.
 */
public class VideoLoadResult implements Runnable {
    /**
     * List indexes. They must stay in step with the array order in run, because each one picks an
     * element from those arrays.
     */
    public static final int HOME = 0, SEARCH = 1, CHANNELS = 2, CHANNEL_VIDEOS = 3;
    /**
     * Status codes, read only when a first page brings no rows.
     */
    public static final int EMPTY = 0, NO_INTERNET = 1, SERVER_PROBLEM = 2;

    public final VideoListActivity activity;
    /**
     * One of HOME, SEARCH, CHANNELS or CHANNEL_VIDEOS. Any other value throws
     * ArrayIndexOutOfBoundsException when the arrays in run are indexed.
     */
    public final int list;
    /** The rows that came, or null when the request failed. */
    public final ArrayList<HashMap<String, Object>> rows;
    public final boolean isRefresh;
    /** What a first page without rows shows: EMPTY, NO_INTERNET or SERVER_PROBLEM. */
    public final int status;

    public VideoLoadResult(VideoListActivity.LoadCallback callback, int list, ArrayList<HashMap<String, Object>> rows, boolean isRefresh, int status) {
        // Only the callback's activity is kept; the callback itself is not stored.
        this.activity = callback.activity;
        this.list = list;
        this.rows = rows;
        this.isRefresh = isRefresh;
        this.status = status;
    }

    @Override
    public final void run() {
        VideoListActivity a = activity;
        // The views and the list of the one list this request was for, in the order HOME, SEARCH,
        // CHANNELS, CHANNEL_VIDEOS.
        SwipeRefreshLayout refresh = new SwipeRefreshLayout[]{a.swipe_refresh_all_video, a.swipe_refresh_search, a.swipe_refresh_category, a.swipe_refresh_category_video}[list];
        LinearLayout loading = new LinearLayout[]{a.loading_all_video, a.loading_search, a.loading_category, a.loading_category_video}[list];
        LinearLayout empty = new LinearLayout[]{a.layout_empty_all_video, a.layout_empty_search, a.layout_empty_category, a.layout_empty_category_video}[list];
        LinearLayout noInternet = new LinearLayout[]{a.layout_no_internet_all_video, a.layout_no_internet_search, a.layout_no_internet_category, a.layout_no_internet_category_video}[list];
        RecyclerView listView = new RecyclerView[]{a.allvideo_list, a.searchvideo_list, a.recyclerview_category, a.recyclerview_category_videolist}[list];
        RecyclerView.Adapter<?> adapter = new RecyclerView.Adapter<?>[]{a.allvideoAdapter, a.searchvideoAdapter, a.channelAdapter, a.categoryVideoAdapter}[list];
        // HOME, SEARCH and CHANNEL_VIDEOS append to static lists that are shared by every instance
        // of the activity. The channel list is a field of this instance.
        ArrayList<HashMap<String, Object>> items = list == HOME ? VideoListActivity.allvideoList
                : list == SEARCH ? VideoListActivity.searchvideoList
                : list == CHANNELS ? a.categoryList : VideoListActivity.categoryVideoList;
        boolean paged = list != CHANNELS;

        if (paged) {
            // isLoading and the bottom loader are shared by all paged lists, so they are reset
            // whichever paged list replied.
            a.isLoading = false;
            a.linear_bottom_loading.setVisibility(View.GONE);
        }
        // The pull-to-refresh spinner and the list's loading view are cleared on every outcome,
        // success or failure.
        refresh.setRefreshing(false);
        loading.setVisibility(View.GONE);
        if (rows != null && !rows.isEmpty()) {
            // Rows are always appended; nothing here clears items first, so a first page adds to
            // whatever the list already holds.
            items.addAll(rows);
            // notifyDataSetChanged rebinds the whole list, not only the new rows.
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
        } else {
            // Only a successful reply with zero rows marks the end. A failed request (null rows)
            // leaves isLastPage as it was, so scrolling can ask again.
            if (rows != null && paged) {
                a.isLastPage = true;
            }
            // An appended page keeps the rows shown; a later scroll asks again.
            if (isRefresh) {
                // Example: SearchErrorRunnable with isRefresh true has null rows and
                // SERVER_PROBLEM, so showStatusMessage gets the search no-internet view and true.
                if (status == EMPTY) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    VideoListActivity.showStatusMessage(noInternet, status == SERVER_PROBLEM);
                }
            }
        }
        // pageNumber advances for every non-null paged reply, empty pages included. A successful
        // page moves it from 3 to 4, while a failure keeps 3 so the retry asks for the same page.
        if (rows != null && paged) {
            a.pageNumber++;
        }
    }
}
