/*
 * Passes the QURAN_ARABIC_SIZE_NEW key and the arabicSizeText label to QuranTextSizeListener.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the Arabic text-size bar.
 */
public final class ArabicSizeSeekListener extends QuranTextSizeListener {
    public ArabicSizeSeekListener(QuranSettingsActivity activity) {
        super(activity, "QURAN_ARABIC_SIZE_NEW", activity.arabicSizeText);
    }
}
