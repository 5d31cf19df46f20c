/*
 * Saves the switch's checked state to the "Tajweed Usmani Quran" preference with a synchronous
 * commit. SuraPageUpdater reads that key, default true, to choose tajweed-colored or plain Usmani
 * verse text.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zaldafen.salafiapp.QuranSettingsActivity;

public final class TajweedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final QuranSettingsActivity activity;

    public TajweedToggleListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.prefs.edit().putBoolean("Tajweed Usmani Quran", true).commit();
        } else {
            activity.prefs.edit().putBoolean("Tajweed Usmani Quran", false).commit();
        }
    }
}
