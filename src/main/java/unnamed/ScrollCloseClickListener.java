/*
 * Stops the Quran reader's auto-scroll and hides its control bar, leaving the pause flag and the
 * play icon in the state a later start expects.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.R;

/**
 * Closes the auto-scroll bar and stops scrolling. onBackPressed also clicks it when the reader
 * closes.
 */
public final class ScrollCloseClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public ScrollCloseClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.isScrollPaused = true;
        // Removing the queued scrollController run from mainHandler ends the repeating tick.
        activity.mainHandler.removeCallbacks(activity.scrollController);
        // The play icon is set so the bar shows the paused state if it is opened again.
        activity.scrollPlayPauseButton.setImageResource(R.drawable.icon_play_circle_baseline);
        activity.autoScrollLayout.setVisibility(View.GONE);
    }
}
