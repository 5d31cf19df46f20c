/*
 * Home-screen card handler that keeps only a reference to the main screen and passes each click to
 * that screen's prayer-times method, which holds all the logic.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;

// Home card: prayer times, by device or manual location (MainActivity.openSalatTime decides)
public final class SalatTimeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SalatTimeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openSalatTime();
    }
}
