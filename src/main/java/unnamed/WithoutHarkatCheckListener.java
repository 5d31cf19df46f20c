/*
 * Supplies QuranChoiceListener with the settings activity and the strings "Quran Script" and
 * "without_harkat"; all behaviour comes from that superclass.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the script-without-harakat radio button.
 */
public final class WithoutHarkatCheckListener extends QuranChoiceListener {
    public WithoutHarkatCheckListener(QuranSettingsActivity activity) {
        super(activity, "Quran Script", "without_harkat");
    }
}
