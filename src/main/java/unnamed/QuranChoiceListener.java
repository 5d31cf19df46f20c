/*
 * Base listener for the script and font radio buttons, which differ only in the key and value they
 * store.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * A script or font radio button of the Quran settings: checking it stores its value under its key,
 * then the screen reloads so the controls that depend on the script (the tajweed switch) follow.
 */
public class QuranChoiceListener implements CompoundButton.OnCheckedChangeListener {
    public final QuranSettingsActivity activity;
    public final String key;
    public final String value;

    public QuranChoiceListener(QuranSettingsActivity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking writes nothing, since the newly checked button in the group stores its own
        // value.
        if (isChecked) {
            PrefsHelper.putString(activity.prefs, key, value);
        }
        // Runs for the unchecked button as well, so one change of selection reloads the settings
        // twice.
        activity.loadSettings();
    }
}
