/*
 * Lowers the reader's scroll speed through the shared setter, which clamps the value and displays
 * it.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;

/**
 * Slows auto-scroll down by one pixel a tick.
 */
public final class ScrollSpeedDownClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public ScrollSpeedDownClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Going through setSpeed keeps the floor of one: pressing this at speed 1 leaves the speed
        // at 1.
        ScrollSpeedUpClickListener.setSpeed(activity, activity.scrollSpeed - 1);
    }
}
