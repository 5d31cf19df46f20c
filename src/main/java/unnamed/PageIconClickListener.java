/*
 * Delegates to the activity's onBackPressed, so the icon acts exactly like back, including any
 * override the activity has.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Page icon: acts as back (it shows a back arrow inside a screen's sub-views). */
public final class PageIconClickListener implements View.OnClickListener {
    public final Activity activity;

    public PageIconClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
