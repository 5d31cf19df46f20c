/*
 * Click handler for the tafsir selection. It installs a fresh DownloadManager2 and a configured
 * ProgressDialog on the activity, then shows a two-option single-choice dialog preselected from
 * the BANGLA_TAFSIR_SELECTION preference. Choices go to QuranTafsirDialogListener, and the new
 * manager's listener is set to a QuranSettingsDownloadListener as the last step.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zaldafen.salafiapp.DownloadManager2;
import com.zaldafen.salafiapp.QuranSettingsActivity;
import com.zaldafen.salafiapp.QuranSettingsDownloadListener;
import com.zaldafen.salafiapp.QuranTafsirDialogListener;

public final class BanglaTafsirClickListener implements View.OnClickListener {
    public final QuranSettingsActivity activity;

    public BanglaTafsirClickListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QuranSettingsActivity activity = this.activity;
        QuranSettingsActivity delegatingListener = activity;
        // Each click makes a new DownloadManager2 and replaces whatever settingsManager held
        // before.
        DownloadManager2 dm = new DownloadManager2(activity);
        delegatingListener.settingsManager = dm;
        final CharSequence bn_name0 = "\u0986\u09ac\u09c1 \u09ac\u0995\u09cd\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be";
        final CharSequence bn_name1 = "\u0987\u09ac\u09a8\u09c7 \u0995\u09be\u09b8\u09bf\u09b0";
        // Set up for 0 to 100 horizontal progress and not cancelable by the user, but stored on
        // the activity without being shown; this method never calls show().
        ProgressDialog pd = new ProgressDialog(activity);
        activity.progressDialog = pd;
        pd.setTitle("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7...");
        activity.progressDialog.setMessage("\u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8\u09c0\u09af\u09bc \u09ab\u09be\u0987\u09b2 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7\u0964 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u0993\u09af\u09bc\u09be \u0985\u09ac\u09b8\u09cd\u09a5\u09be\u09af\u09bc \u0995\u09cd\u09af\u09be\u09a8\u09b8\u09c7\u09b2 \u0995\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be \u098f\u09ac\u0982 \u098f\u09aa\u09cd\u09b2\u09bf\u0995\u09c7\u09b6\u09a8 \u09a5\u09c7\u0995\u09c7 \u09ac\u09be\u09b9\u09bf\u09b0\u09c7 \u09af\u09be\u09ac\u09c7\u09a8 \u09a8\u09be");
        activity.progressDialog.setMax(100);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.setCancelable(false);

        // The order here fixes the indexes: 0 is the first label and 1 is the second.
        final CharSequence[] options = new CharSequence[] {bn_name0, bn_name1};
        int selectedIndex = 0;
        // A missing preference reads as empty, which matches neither label and keeps index 0. Only
        // an exact match with the second label selects index 1, so a stored first label also gives
        // 0.
        String selectedEdition = activity.prefs.getString("BANGLA_TAFSIR_SELECTION", "");
        boolean selected = selectedEdition.equals(bn_name1);
        if (selected) {
            selectedIndex = 1;
        }

        MaterialAlertDialogBuilder mBuilder = new MaterialAlertDialogBuilder(activity, 0);
        mBuilder.setTitle("\u09ac\u09be\u0982\u09b2\u09be \u09a4\u09be\u09ab\u09b8\u09c0\u09b0 \u09b8\u09bf\u09b2\u09c7\u0995\u09b6\u09a8");
        mBuilder.setSingleChoiceItems(options, selectedIndex,
                new QuranTafsirDialogListener(activity));
        // Both buttons use NoOpClickListener; the choice itself is handled by the single-choice
        // listener set above.
        mBuilder.setPositiveButton("\u0993\u0995\u09c7", new NoOpClickListener());
        mBuilder.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new NoOpClickListener());
        mBuilder.create().show();

        // show() returns at once without waiting for a choice, so the listener is attached within
        // this same click handling, before the user can pick anything.
        activity.settingsManager.listener = new QuranSettingsDownloadListener(activity);
    }
}
