/*
 * Carries an Activity reference that a dialog button can act on later.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds the activity a dialog button acts on (FinishOnClickListener finishes it).
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
