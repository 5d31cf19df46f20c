/*
 * Home-screen refresh button that restarts the main activity through recreate().
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;

// Home card: refresh, which builds the home screen again and so fetches its data again
public final class RefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // recreate() destroys the activity and runs onCreate again, so any state not kept in the
        // saved-instance bundle is lost.
        activity.recreate();
    }
}
