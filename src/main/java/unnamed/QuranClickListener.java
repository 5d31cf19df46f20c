package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;

/**
 * The home screen's Quran card: opens the Quran screen with the card as the shared element. The
 * name must equal the one QuranActivity gives its page icon, so the transition pairs them.
 */
public final class QuranClickListener implements View.OnClickListener {
    public final Activity activity;

    public QuranClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), QuranActivity.class);
        view.setTransitionName("Page Open in Icon");
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, "Page Open in Icon");
        activity.startActivity(intent, options.toBundle());
    }
}
