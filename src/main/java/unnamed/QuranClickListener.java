/*
 * Opens QuranActivity through PageOpener, with imageQuran as the shared transition element.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.QuranActivity;

// Home card: opens the Quran
public final class QuranClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public QuranClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // imageQuran must be non-null when clicked, since PageOpener sets its transition name.
        PageOpener.open(activity, QuranActivity.class, activity.imageQuran);
    }
}
