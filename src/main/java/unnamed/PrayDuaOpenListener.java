/*
 * Click listener that holds a MainActivity and, on each click, starts PrayDuaListActivity from it,
 * animating the activity's imageDua view into the new screen.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.PrayDuaListActivity;

// Opens the prayer dua list with a shared element transition
public final class PrayDuaOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrayDuaOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intent openPageIntent = new Intent();
        openPageIntent.setClass(mainActivity.getApplicationContext(), PrayDuaListActivity.class);
        // The name set on the view must equal the name passed on the next line. The shared element
        // animates only if the opened activity has a view with the same transition name.
        mainActivity.imageDua.setTransitionName("Page Open in Icon");
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(mainActivity, mainActivity.imageDua, "Page Open in Icon");
        // The launch goes through the activity, not the application context, because scene
        // transition options need an activity.
        mainActivity.startActivity(openPageIntent, options.toBundle());
    }
}
