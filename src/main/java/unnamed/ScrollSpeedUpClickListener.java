/*
 * Raises the reader's scroll speed and owns setSpeed, the one setter both speed buttons use, so
 * the clamp and the label are kept in one place.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;

/**
 * Speeds auto-scroll up by one pixel a tick.
 */
public final class ScrollSpeedUpClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public ScrollSpeedUpClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        setSpeed(activity, activity.scrollSpeed + 1);
    }

    /**
     * Stores the speed (at least one pixel a tick, so the reader never stands or runs backwards)
     * and shows it in Bengali digits.
     */
    public static void setSpeed(QuranActivity activity, int speed) {
        // Example: speed 1 minus one gives 0, which Math.max lifts back to 1. There is no upper
        // bound.
        activity.scrollSpeed = Math.max(1, speed);
        // The label shows the clamped value, not the requested one.
        activity.scrollSpeedText.setText(AppUtils.toBengaliDigits(String.valueOf(activity.scrollSpeed)));
    }
}
