/*
 * Opens MeccaMadinaLiveActivity through PageOpener, with imageMeccaMadinaLive as the shared
 * transition element.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.MeccaMadinaLiveActivity;

// Home card: opens the Mecca and Madina live streams
public final class MeccaLiveClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MeccaLiveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // imageMeccaMadinaLive must be non-null when clicked, since PageOpener sets its transition
        // name on it.
        PageOpener.open(activity, MeccaMadinaLiveActivity.class, activity.imageMeccaMadinaLive);
    }
}
