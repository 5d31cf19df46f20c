/*
 * Checkbox listener that stores the checked state under the AYAT_TOOLS_DEKHANO key in the
 * activity's prefs.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zaldafen.salafiapp.QuranSettingsActivity;

public final class AyatToolsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final QuranSettingsActivity activity;

    public AyatToolsCheckListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches write isChecked itself; commit() writes synchronously on the calling
        // thread, and its boolean result is ignored.
        if (isChecked) {
            activity.prefs.edit().putBoolean("AYAT_TOOLS_DEKHANO", true).commit();
        } else {
            activity.prefs.edit().putBoolean("AYAT_TOOLS_DEKHANO", false).commit();
        }
    }
}
