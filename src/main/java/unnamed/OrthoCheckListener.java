/*
 * QuranSwitchListener bound to the "ORTHO_DEKHANO" preference key.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * The Quran settings' the Bangla pronunciation switch.
 */
public final class OrthoCheckListener extends QuranSwitchListener {
    public OrthoCheckListener(QuranSettingsActivity activity) {
        super(activity, "ORTHO_DEKHANO");
    }
}
