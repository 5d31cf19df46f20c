/*
 * Opens SocialInfoActivity through PageOpener, animating the about screen's socialIcon into the
 * new screen.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.InfoScreenActivity;
import com.zaldafen.salafiapp.SocialInfoActivity;

// Opens the social links screen from the about screen, its icon carried over as the shared element
public final class OpenSocialClickListener implements View.OnClickListener {
    public final InfoScreenActivity activity;

    public OpenSocialClickListener(InfoScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // socialIcon must be non-null when clicked, since PageOpener sets its transition name
        // before starting.
        PageOpener.open(activity, SocialInfoActivity.class, activity.socialIcon);
    }
}
