/*
 * Opens SalafiMadrasahActivity through PageOpener, with imageSalafiMadrasah as the shared element
 * carried into the new screen.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.SalafiMadrasahActivity;

// Home card: opens the madrasah finder
public final class MadrasahClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MadrasahClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // imageSalafiMadrasah must be non-null when clicked, since PageOpener sets its transition
        // name.
        PageOpener.open(activity, SalafiMadrasahActivity.class, activity.imageSalafiMadrasah);
    }
}
