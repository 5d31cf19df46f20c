/*
 * QuranChoiceListener bound to the key "Quran Script" with the value "indopak".
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the Indopak script radio button.
 */
public final class IndopakCheckListener extends QuranChoiceListener {
    public IndopakCheckListener(QuranSettingsActivity activity) {
        super(activity, "Quran Script", "indopak");
    }
}
