/*
 * Opens the hadith book screen from its home card.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.MainActivity;
import com.zaldafen.salafiapp.HadithActivity;

// Home card: opens the hadith books
public final class HadithClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HadithClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // PageOpener gets the activity, the target screen and the card's image view.
        PageOpener.open(activity, HadithActivity.class, activity.imageHadith);
    }
}
