/*
 * On each change, saves the switch's checked state to the "TAFSEER_DEKHANO" preference with
 * commit, which writes synchronously on the calling thread; the boolean result is ignored. Both
 * branches store the same value as isChecked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zaldafen.salafiapp.QuranSettingsActivity;

public final class TafseerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final QuranSettingsActivity activity;

    public TafseerToggleListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.prefs.edit().putBoolean("TAFSEER_DEKHANO", true).commit();
        } else {
            activity.prefs.edit().putBoolean("TAFSEER_DEKHANO", false).commit();
        }
    }
}
