/*
 * Opens QiblaCompassActivity through PageOpener, with imageQiblaCompass as the shared transition
 * element.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.QiblaCompassActivity;

// Home card: opens the Qibla compass
public final class QiblaClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public QiblaClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // imageQiblaCompass must be non-null when clicked, since PageOpener sets its transition
        // name on it.
        PageOpener.open(activity, QiblaCompassActivity.class, activity.imageQiblaCompass);
    }
}
