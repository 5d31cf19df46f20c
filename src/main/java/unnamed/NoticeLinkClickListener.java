/*
 * Dialog button handler that starts an ACTION_VIEW intent for link, so the system picks the app
 * that opens the URI.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Dialog button that opens the notice's link. */
public final class NoticeLinkClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String link;

    public NoticeLinkClickListener(Activity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uri.parse accepts any string; if no app handles the URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
