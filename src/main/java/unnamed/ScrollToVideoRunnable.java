/*
 * Runnable that stores a row index and, when run, scrolls the player's video list to that row.
 */
package unnamed;

import com.zaldafen.salafiapp.YtVideoViewActivity;

/**
 * Scrolls the player's video list to the row of the playing video.
 */
public final class ScrollToVideoRunnable implements Runnable {
    public final YtVideoViewActivity activity;
    public final int position;

    public ScrollToVideoRunnable(YtVideoViewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        // scrollToPosition jumps straight to the row without animation.
        activity.videoListView.scrollToPosition(position);
    }
}
