/*
 * Click handler that opens the Quran settings screen and waits for its result, so the reader can
 * apply changed settings when the user comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * Opens the Quran settings for result 1235; QuranActivity.onActivityResult recreates the reader
 * with the new settings when it comes back.
 */
public final class QuranSettingsClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public QuranSettingsClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Request code 1235 is the number the reader's onActivityResult checks before it recreates
        // itself.
        activity.startActivityForResult(new Intent(activity, QuranSettingsActivity.class), 1235);
    }
}
