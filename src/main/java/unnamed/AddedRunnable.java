/*
 * Runs as a StartedRunnable with kind 1 for the given settings listener, so the Quran settings'
 * progress dialog shows.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsCallback;

/**
 * A Quran settings download was added: its progress dialog shows, as StartedRunnable.
 */
public final class AddedRunnable extends StartedRunnable {
    public AddedRunnable(QuranSettingsCallback listener, String pdfFileName, String titleText) {
        super(listener, 1);
    }
}
