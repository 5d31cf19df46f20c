/*
 * Click handler that closes the held activity through finishAfterTransition, so any exit
 * transition runs before the activity finishes.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.SalafiMadrasahActivity;

public final class FinishAfterTransitionClickListener implements View.OnClickListener {
    public final SalafiMadrasahActivity activity;

    public FinishAfterTransitionClickListener(SalafiMadrasahActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finishAfterTransition();
    }
}
