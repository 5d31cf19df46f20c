/*
 * Click handler that ignores the clicked view and calls loadChannels on the video list activity it
 * holds.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.VideoListActivity;

public final class VideoListClickListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public VideoListClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoListActivity activity = this.activity;
        activity.loadChannels();
    }
}
