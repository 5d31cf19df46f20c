/*
 * Static helper that opens an e-mail composer with a prefilled body, addressed to the contact
 * address stored in app data.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends a problem report by e-mail to the app's contact address (AppData "email", saved from the
 * app info); the text is the prefilled body, ending in a prompt the user writes after.
 */
public final class ReportHelper {
    private ReportHelper() {
    }

    public static void report(Context context, String title, String text) {
        String email = context.getSharedPreferences("App Data", Context.MODE_PRIVATE).getString("email", "");
        // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps. The address is read
        // from preferences on every call, so a newly saved address takes effect at once.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser also covers a device with no mail app, where a plain start would throw.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
