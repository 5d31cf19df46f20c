/*
 * Radio listener that ties the usmani value to the "Quran Script" preference through
 * QuranChoiceListener.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the Usmani script radio button.
 */
public final class UsmaniScriptCheckListener extends QuranChoiceListener {
    public UsmaniScriptCheckListener(QuranSettingsActivity activity) {
        super(activity, "Quran Script", "usmani");
    }
}
