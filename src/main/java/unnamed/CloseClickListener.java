/*
 * Backs the close button of a screen opened with a shared-element transition.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Close button: leaves the screen, reversing its shared-element transition. */
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Plays the return transition, and acts as a plain finish when the screen was started
        // without one.
        activity.finishAfterTransition();
    }
}
