/*
 * Marks the countdown's end step and reuses its parent's final run.
 */
package unnamed;

import com.zaldafen.salafiapp.SalatCountdownTimer;

/**
 * The prayer countdown's end step, as CountdownRunnable.
 */
public final class CountdownFinishRunnable extends CountdownRunnable {
    public CountdownFinishRunnable(SalatCountdownTimer timer, int mode) {
        super(timer, mode);
    }
}
