/*
 * Applies one loaded page of videos to the video list screen. It first clears the loading flag and
 * hides the refresh and loading indicators. It then appends the videos to the shared list and
 * refreshes the adapter. When the page is empty it instead marks the last page and shows the empty
 * view if asked to.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.VideoListActivity;

import java.util.ArrayList;

public final class VideoListUpdater implements Runnable {
    public final VideoListActivity.VideoListLoader host;
    public final ArrayList videos;
    public final boolean showEmptyView;

    public VideoListUpdater(
            VideoListActivity.VideoListLoader host,
            ArrayList videos,
            boolean showEmptyView
    ) {
        this.host = host;
        this.videos = videos;
        this.showEmptyView = showEmptyView;
    }

    @Override
    public final void run() {
        VideoListActivity activity = host.activity;

        activity.isLoading = false;
        activity.swipe_refresh_category_video.setRefreshing(false);
        activity.linear_bottom_loading.setVisibility(View.GONE);
        activity.loading_category_video.setVisibility(View.GONE);

        ArrayList result =
                videos;

        if (result.isEmpty()) {
            activity.isLastPage = true;
            if (showEmptyView) {
                activity.layout_empty_category_video.setVisibility(View.VISIBLE);
            }
        } else {
            VideoListActivity.categoryVideoList.addAll(result);
            activity.categoryVideoAdapter.notifyDataSetChanged();
            activity.recyclerview_category_videolist.setVisibility(View.VISIBLE);
        }

        // The page number advances on empty pages too, so the next request asks for the page after
        // this one either way.
        activity.pageNumber++;
    }
}
