package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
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
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), SocialInfoActivity.class);
        activity.socialIcon.setTransitionName("Page Open in Icon");
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, activity.socialIcon, "Page Open in Icon");
        activity.startActivity(intent, options.toBundle());
    }
}
