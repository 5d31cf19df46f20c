/*
 * Click handler for the home screen's video card: it passes the main activity, the
 * VideoListActivity class and activity.imageVideo to PageOpener.open.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.VideoListActivity;

// Home card: opens the video feed
public final class VideosClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public VideosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PageOpener.open(activity, VideoListActivity.class, activity.imageVideo);
    }
}
