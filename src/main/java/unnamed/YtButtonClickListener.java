/*
 * On click, builds an ACTION_VIEW intent for the watch page of activity.ytVideoId and starts it
 * from the player activity, so the system chooses which installed app handles the link.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldafen.salafiapp.YtVideoViewActivity;

/**
 * Opens the playing video on YouTube (its app when installed, else the browser).
 */
public final class YtButtonClickListener implements View.OnClickListener {
    public final YtVideoViewActivity activity;

    public YtButtonClickListener(YtVideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No extras or flags are set, so the video ID appended to the watch URL is the only data
        // handed over.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + activity.ytVideoId)));
    }
}
