/*
 * On click, opens a single-choice dialog of three word-by-word languages with the saved choice
 * preselected. Item picks go to LanguageChoiceListener, and both buttons use NoOpClickListener
 * instances.
 */
package unnamed;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zaldafen.salafiapp.QuranSettingsActivity;

public final class WordByWordLanguageDialogListener implements View.OnClickListener {
    public final QuranSettingsActivity activity;

    public WordByWordLanguageDialogListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // Define language options
        CharSequence[] languages = {
                "\u09ac\u09be\u0982\u09b2\u09be - Bengali",
                "\u0987\u0982\u09b0\u09c7\u099c\u09bf - English",
                "\u0987\u09a8\u09cd\u09a6\u09cb\u09a8\u09c7\u09b6\u09bf\u09df\u09be\u09a8 - Indonesian"
        };

        // Determine current selection index (Bengali unless another language is saved)
        int currentSelection = 0;
        String savedLanguage = activity.prefs.getString("WORD_BY_WORD_LANGUAGE_SELECTION", "");

        // The index must follow the order of languages. A stored "English" gives 1 and
        // "Indonesian" gives 2. Any other value keeps 0, including the empty default returned when
        // nothing is saved.
        switch (savedLanguage) {
            case "English":
                currentSelection = 1;
                break;
            case "Indonesian":
                currentSelection = 2;
                break;
        }

        // Create and show dialog
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        builder.setTitle("\u09b6\u09ac\u09cd\u09a6\u09c7 \u09b6\u09ac\u09cd\u09a6\u09c7 \u0985\u09b0\u09cd\u09a5 \u09b8\u09bf\u09b2\u09c7\u0995\u09b6\u09a8");
        // The dialog reports a choice only through LanguageChoiceListener; the positive and
        // negative buttons are given NoOpClickListener instances.
        builder.setSingleChoiceItems(languages, currentSelection,
                new LanguageChoiceListener(activity));
        builder.setPositiveButton("\u0993\u0995\u09c7", new NoOpClickListener());
        builder.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new NoOpClickListener());
        builder.create().show();
    }
}
