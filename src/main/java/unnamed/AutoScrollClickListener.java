/*
 * Shows the auto-scroll bar, applies the current speed and restarts the scroll loop on the main
 * handler.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;

/**
 * The reader's auto-scroll button: shows the auto-scroll bar and starts scrolling at the current
 * speed. QuranAutoScrollRunnable then moves the reader every pageSize ms until it is paused,
 * closed or reaches the end.
 */
public final class AutoScrollClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public AutoScrollClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.autoScrollLayout.setVisibility(View.VISIBLE);
        // The stored scrollSpeed is applied again so that the bar reflects it when it appears.
        ScrollSpeedUpClickListener.setSpeed(activity, activity.scrollSpeed);
        activity.isScrollPaused = false;
        // Removing before posting means a second tap never leaves two scroll loops running, which
        // would scroll twice as fast.
        activity.mainHandler.removeCallbacks(activity.scrollController);
        activity.mainHandler.post(activity.scrollController);
    }
}
