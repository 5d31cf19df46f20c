/*
 * Runnable that finds the Quran settings screen from whichever download listener posted it, then
 * shows that screen's progress dialog.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;
import com.zaldafen.salafiapp.QuranSettingsCallback;
import com.zaldafen.salafiapp.QuranSettingsDownloadListener;

/**
 * A translation or tafsir download of the Quran settings has started: its progress dialog shows.
 */
public class StartedRunnable implements Runnable {
    public final Object listener;
    public final int kind;

    public StartedRunnable(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The dialog must already exist on the settings screen, or show() fails here.
        settingsOf(listener).progressDialog.show();
    }

    /**
     * The settings screen behind either of its two download listeners.
     */
    public static QuranSettingsActivity settingsOf(Object listener) {
        // The listener is held as Object so both listener types can share this class. A null
        // listener, or one of any other type, fails on the cast in the second branch.
        if (listener instanceof QuranSettingsCallback) {
            return ((QuranSettingsCallback) listener).activity;
        }
        return ((QuranSettingsDownloadListener) listener).activity;
    }
}
