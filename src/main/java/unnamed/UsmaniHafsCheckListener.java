/*
 * Radio listener that ties the Usmani Hafs choice to the Arabic font preference through the shared
 * QuranChoiceListener.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the Usmani Hafs font radio button.
 */
public final class UsmaniHafsCheckListener extends QuranChoiceListener {
    public UsmaniHafsCheckListener(QuranSettingsActivity activity) {
        super(activity, "Quran Arabic Font", "usmani_hafs");
    }
}
