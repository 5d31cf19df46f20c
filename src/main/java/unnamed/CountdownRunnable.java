/*
 * Hands control back to the activity whenever a countdown phase has to be replaced.
 */
package unnamed;

import com.zaldafen.salafiapp.SalatCountdownTimer;

/**
 * Posted by SalatCountdownTimer 2 s after a phase ends, or when its target is already past (a clock
 * change): the screen picks the phase that now comes next and counts down to it.
 */
public class CountdownRunnable implements Runnable {
    public final SalatCountdownTimer timer;
    public final int mode;

    public CountdownRunnable(SalatCountdownTimer timer, int mode) {
        this.timer = timer;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // run is final and only calls startCountdown. Subclasses therefore differ by type alone,
        // and the activity decides the next phase.
        timer.activity.startCountdown();
    }
}
