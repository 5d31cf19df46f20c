/*
 * Passes the QURAN_BANGLA_SIZE_NEW key and the banglaSizeText label to QuranTextSizeListener.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the Bangla text-size bar.
 */
public final class BanglaSizeSeekListener extends QuranTextSizeListener {
    public BanglaSizeSeekListener(QuranSettingsActivity activity) {
        super(activity, "QURAN_BANGLA_SIZE_NEW", activity.banglaSizeText);
    }
}
