/*
 * Click handler usable from any Activity that opens the donation screen by its explicit component
 * name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Support / Sadka button: opens the Sadka Zariyah (donate) screen. */
public final class SupportClickListener implements View.OnClickListener {
    public final Activity activity;

    public SupportClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Named by class name, so this shared helper does not need the screen to compile.
        Intent intent = new Intent();
        // The activity supplies the package context. If that class is not declared as an activity
        // in the manifest, startActivity throws ActivityNotFoundException.
        intent.setClassName(activity, "com.zaldafen.salafiapp.SadkaZariyahActivity");
        activity.startActivity(intent);
    }
}
