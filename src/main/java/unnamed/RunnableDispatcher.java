/*
 * Runs one of two deferred actions, chosen by an integer kind fixed at construction, and casts
 * target and argument to the types that action expects. Kind 2 takes a media controller from a
 * future and attaches an audio listener to the activity. Every other kind may record a tafsir
 * selection preference.
 */
package unnamed;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;
import com.zaldafen.salafiapp.AudioPlayerListener;
import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.QuranSettingsDownloadListener;

public final class RunnableDispatcher implements Runnable {

    /**
     * Only 2 has its own branch. If kind does not match the real types of target and argument, run
     * fails with a ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableDispatcher(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // kind selects which deferred action this runnable performs
        switch (i) {
            case 2:
                QuranActivity quranActivity = (QuranActivity) target;
                final ListenableFuture listenableFuture = (ListenableFuture) argument;
                int defaultOffset = QuranActivity.DEFAULT_OFFSET;
                try {
                    // get() blocks until the future completes. On failure the Throwable is
                    // swallowed and mediaController keeps its previous value.
                    quranActivity.mediaController = (MediaController) listenableFuture.get();
                    // Reached only after get() returned and the assignment succeeded, so the
                    // listener is attached once for each successful run.
                    quranActivity.mediaController.addListener(new AudioPlayerListener(quranActivity));
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            default:
                // Every kind other than 2 ends here. argument must be a non-null String,
                // and only "1" writes the preference.
                QuranSettingsDownloadListener quranSettingsDownloadListener = (QuranSettingsDownloadListener) target;
                String str = (String) argument;
                if (str.equals("1")) {
                    // The write goes through PrefsHelper into the prefs of the activity that the
                    // listener holds.
                    PrefsHelper.putString(quranSettingsDownloadListener.activity.prefs, "BANGLA_TAFSIR_SELECTION", "ইবনে কাসির");
                }
                return;
        }
    }
}
