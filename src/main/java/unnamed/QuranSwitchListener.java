/*
 * Saves one Quran display switch to the settings screen's shared preferences each time the switch
 * is toggled.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * A display switch of the Quran settings ("only Arabic", Bangla meaning, word by word): stores its
 * state under its preference key.
 */
public class QuranSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final QuranSettingsActivity activity;
    public final String key;

    public QuranSwitchListener(QuranSettingsActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // commit() writes synchronously, so the value is already stored when this call returns.
        activity.prefs.edit().putBoolean(key, isChecked).commit();
    }
}
