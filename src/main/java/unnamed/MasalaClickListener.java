/*
 * Opens MasalaListActivity through PageOpener, with imageMasala as the shared transition element.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.MasalaListActivity;

// Home card: opens the masala questions and answers
public final class MasalaClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MasalaClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // imageMasala must be non-null when clicked, since PageOpener sets its transition name on
        // it.
        PageOpener.open(activity, MasalaListActivity.class, activity.imageMasala);
    }
}
