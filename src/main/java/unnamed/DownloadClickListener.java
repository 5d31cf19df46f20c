/*
 * Serves two screens with one listener, chosen by actionId.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldafen.salafiapp.VideoListActivity;
import com.zaldafen.salafiapp.YtVideoViewActivity;

/**
 * actionId 0 expects a VideoListActivity: the retry button of a channel's videos, which loads
 * that channel's first page again. Any other value expects a YtVideoViewActivity: its download
 * button, which opens the video on YouTube, whose app offers the download. A mismatched activity
 * throws ClassCastException.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int actionId;
    public final AppCompatActivity activity;

    public DownloadClickListener(AppCompatActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is a special case; every other actionId, an unexpected one included, goes to the
        // YouTube path.
        switch (actionId) {
            case 0:
                // The retry uses the same reload as pull-to-refresh: the selected channel,
                // starting at its first page.
                VideoListActivity videoListActivity = (VideoListActivity) activity;
                videoListActivity.loadChannelVideos(videoListActivity.selectedCategoryIndex, true);
                break;
            default:
                // Delegates to a new YtButtonClickListener for the activity, so this button and
                // that one behave the same.
                new YtButtonClickListener((YtVideoViewActivity) activity).onClick(view);
        }
    }
}
