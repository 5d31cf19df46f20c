/*
 * Builds a single-choice dialog of reciter names from tajweedRulesList, with the saved choice
 * ticked, and leaves the choice itself to TelawatKariClickListener. The names array follows the
 * list's order, so the index a tap reports is the row's index in the list.
 */
package unnamed;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zaldafen.salafiapp.QuranSettingsActivity;

import java.util.Map;

/**
 * Reciter choice: a single-choice list of the reciter rows held in tajweedRulesList, the list
 * TelawatKariClickListener reads when a row is picked. A row shows its "translations"."bn" name,
 * else its "reciter" name.
 */
public final class AudioManageClickListener implements View.OnClickListener {
    public final QuranSettingsActivity activity;

    public AudioManageClickListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CharSequence[] names = new CharSequence[activity.tajweedRulesList.size()];
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> row = activity.tajweedRulesList.get(i);
            Object translations = row.get("translations");
            // A raw Map is used because the row values are plain Objects. A missing or non-map
            // "translations", or one without "bn", falls back to "reciter", and String.valueOf
            // turns a null there into "null".
            Object name = translations instanceof Map ? ((Map) translations).get("bn") : null;
            names[i] = String.valueOf(name != null ? name : row.get("reciter"));
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        builder.setTitle("\u09a4\u09bf\u09b2\u09be\u0993\u09af\u09bc\u09be\u09a4\u0995\u09be\u09b0\u09c0 \u09b8\u09bf\u09b2\u09c7\u0995\u09b6\u09a8");
        // The ticked row comes from audio_kari_clicked; the default of -1 ticks none.
        builder.setSingleChoiceItems(names, activity.prefs.getInt("audio_kari_clicked", -1), new TelawatKariClickListener(activity));
        // The positive button only closes the dialog, since a tap on a row is already handled.
        builder.setPositiveButton("\u0993\u0995\u09c7", new NoOpClickListener());
        builder.create().show();
    }
}
