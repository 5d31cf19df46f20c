/*
 * QuranSwitchListener bound to the "Only Arabic Quran" preference key.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the "only Arabic" switch.
 */
public final class OnlyArabicCheckListener2 extends QuranSwitchListener {
    public OnlyArabicCheckListener2(QuranSettingsActivity activity) {
        super(activity, "Only Arabic Quran");
    }
}
