/*
 * Opens InfoScreenActivity through PageOpener, with the activity's imageInfo view as the shared
 * transition element.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.InfoScreenActivity;

// Home card: opens the about screen
public final class InfoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // imageInfo must be non-null at click time, since PageOpener sets its transition name.
        PageOpener.open(activity, InfoScreenActivity.class, activity.imageInfo);
    }
}
