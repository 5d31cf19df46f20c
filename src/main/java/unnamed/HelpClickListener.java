/*
 * Opens the help link stored in preferences in whatever app handles it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Help button: opens the app's help link (AppData "appHelpLink", saved from the app info). */
public final class HelpClickListener implements View.OnClickListener {
    public final Activity activity;

    public HelpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // "App Data" is the preferences file and "appHelpLink" its key. The empty default sends a
        // missing key into the early return.
        String link = activity.getSharedPreferences("App Data", Context.MODE_PRIVATE).getString("appHelpLink", "");
        // Before the app info has been loaded once there is no link to open.
        if (link.isEmpty()) {
            return;
        }
        // ACTION_VIEW lets the system choose a handler for the parsed link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
