/*
 * Bundles the hadith screen with the build code, so the background setup can report back to the
 * main thread.
 */
package unnamed;

import com.zaldafen.salafiapp.HadithActivity;

/**
 * What the hadith setup reports back to: the activity, and the build code saved as
 * current_hadis_code once the import is done.
 */
public final class DataCallback {
    public final HadithActivity activity;
    public final String hadithCode;

    public DataCallback(HadithActivity activity, String hadithCode) {
        this.activity = activity;
        this.hadithCode = hadithCode;
    }
}
