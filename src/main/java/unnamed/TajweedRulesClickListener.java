/*
 * Swaps the settings scroll view for the tajweed rules layout and records the swap in a flag.
 */
package unnamed;

import android.view.View;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * Shows the tajweed rules list in place of the settings; onBackPressed turns it back.
 */
public final class TajweedRulesClickListener implements View.OnClickListener {
    public final QuranSettingsActivity activity;

    public TajweedRulesClickListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.scrollView.setVisibility(View.GONE);
        activity.tajweedSettingsLayout.setVisibility(View.VISIBLE);
        // The flag tells back handling to restore the settings view instead of leaving the screen.
        activity.tajweedRulesShown = true;
    }
}
