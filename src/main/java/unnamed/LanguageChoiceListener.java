/*
 * Dialog item handler that saves the picked word-by-word language name under
 * WORD_BY_WORD_LANGUAGE_SELECTION.
 */
package unnamed;

import android.content.DialogInterface;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * Word-by-word language choice: items 0, 1 and 2 of WordByWordLanguageDialogListener's list.
 */
public final class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final QuranSettingsActivity activity;

    public LanguageChoiceListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes this array; e.g. 1 stores "English". Any value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        String[] languages = {"Bengali", "English", "Indonesian"};
        PrefsHelper.putString(activity.prefs, "WORD_BY_WORD_LANGUAGE_SELECTION", languages[which]);
    }
}
