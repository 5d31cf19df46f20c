/*
 * Home-screen card handler that opens the social-info screen through PageOpener.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.SocialInfoActivity;

// Home card: opens the social links and contacts
public final class SocialContactClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SocialContactClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The card's image view is passed to PageOpener together with the target screen class.
        PageOpener.open(activity, SocialInfoActivity.class, activity.imageSocial);
    }
}
