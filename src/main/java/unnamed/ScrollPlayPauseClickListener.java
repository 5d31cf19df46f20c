/*
 * Toggles the reader's auto-scroll between paused and running, using the shared isScrollPaused
 * flag and the scrollController runnable on mainHandler.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.R;

/**
 * Play/pause of the auto-scroll bar. Pausing stops the ticks and shows the play icon; playing
 * posts the tick again, which shows the pause icon while it runs.
 */
public final class ScrollPlayPauseClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public ScrollPlayPauseClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any queued tick is removed before the toggle. A resume therefore posts onto an empty
        // queue and never starts a second tick chain.
        activity.mainHandler.removeCallbacks(activity.scrollController);
        activity.isScrollPaused = !activity.isScrollPaused;
        if (activity.isScrollPaused) {
            activity.scrollPlayPauseButton.setImageResource(R.drawable.icon_play_circle_baseline);
        } else {
            // The tick is posted with no delay, so scrolling restarts at once instead of after one
            // interval.
            activity.mainHandler.post(activity.scrollController);
        }
    }
}
