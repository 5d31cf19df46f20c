/*
 * Supplies QuranSwitchListener with the settings activity and the string
 * "WORD_BY_WORD_ORTHO_DEKHANO"; all behaviour comes from that superclass.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the word-by-word switch.
 */
public final class WordByWordCheckListener extends QuranSwitchListener {
    public WordByWordCheckListener(QuranSettingsActivity activity) {
        super(activity, "WORD_BY_WORD_ORTHO_DEKHANO");
    }
}
