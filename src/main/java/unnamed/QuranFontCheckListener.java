/*
 * Checkbox handler that stores "nurul_huda" as the "Quran Arabic Font" preference when checked. It
 * calls loadSettings on every change, including unchecking, which writes nothing.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zaldafen.salafiapp.QuranSettingsActivity;

public final class QuranFontCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final QuranSettingsActivity activity;

    public QuranFontCheckListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PrefsHelper.putString(activity.prefs, "Quran Arabic Font", "nurul_huda");
        }
        activity.loadSettings();
    }
}
