/*
 * Each click swaps in a new DownloadManager2 as the activity's settingsManager. It builds a
 * progress dialog for that manager and keeps it on the activity without showing it. It then opens
 * the choice list with the stored selection checked. Last, it attaches a QuranSettingsCallback as
 * the manager's listener, so updates from a picked download reach the settings screen.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zaldafen.salafiapp.DownloadManager2;
import com.zaldafen.salafiapp.OrthoDownloadClickListener;
import com.zaldafen.salafiapp.QuranSettingsActivity;
import com.zaldafen.salafiapp.QuranSettingsCallback;

import java.util.Arrays;

/**
 * Bangla translation ("ortho") choice: a single-choice list whose picks OrthoDownloadClickListener
 * selects or downloads through a fresh settingsManager, with a progress dialog for the download.
 */
public final class OrthoManageClickListener implements View.OnClickListener {
    public final QuranSettingsActivity activity;

    public OrthoManageClickListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new manager on every click; the activity no longer holds the previous one.
        activity.settingsManager = new DownloadManager2(activity);
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setTitle("\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7...");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        // Not cancelable, so back cannot close it; the bar runs from 0 to 100, so progress values
        // are percents.
        progress.setCancelable(false);
        activity.progressDialog = progress;

        // The order must match OrthoDownloadClickListener's cases 0, 1 and 2.
        String[] names = {
                "\u09a1: \u0985\u09a7\u09cd\u09af\u09be\u09aa\u0995 \u09ae\u09c1\u099c\u09bf\u09ac\u09c1\u09b0 \u09b0\u09b9\u09ae\u09be\u09a8",
                "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be",
                "\u09ae\u09cb\u0983 \u09ae\u09b9\u09bf\u0989\u09a6\u09cd\u09a6\u09bf\u09a8 \u0996\u09be\u09a8"
        };
        // indexOf gives -1 when the stored name is none of the three, and Math.max turns that into
        // 0. With nothing stored, the default names[0] also gives 0, so the first item is checked.
        int selected = Math.max(0, Arrays.asList(names).indexOf(activity.prefs.getString("BANGLA_ORTHO_SELECTION", names[0])));

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        builder.setTitle("\u09ac\u09be\u0982\u09b2\u09be \u0985\u09a8\u09c1\u09ac\u09be\u09a6 \u09b8\u09bf\u09b2\u09c7\u0995\u09b6\u09a8");
        // Picks are handled by the item listener as they happen; the two buttons below take no
        // part in the choice.
        builder.setSingleChoiceItems(names, selected, new OrthoDownloadClickListener(activity));
        builder.setPositiveButton("\u0993\u0995\u09c7", new NoOpClickListener());
        builder.setNegativeButton("\u09ac\u09be\u09a4\u09bf\u09b2", new NoOpClickListener());
        builder.create().show();

        // Set after show(), but picks are clicks handled after this method returns, so the
        // listener is already attached when one arrives.
        activity.settingsManager.listener = new QuranSettingsCallback(activity);
    }
}
