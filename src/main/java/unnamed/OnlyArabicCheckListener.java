/*
 * QuranChoiceListener that stores "qalam_majid" under "Quran Arabic Font" when checked.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the Qalam Majid font radio button.
 */
public final class OnlyArabicCheckListener extends QuranChoiceListener {
    public OnlyArabicCheckListener(QuranSettingsActivity activity) {
        super(activity, "Quran Arabic Font", "qalam_majid");
    }
}
