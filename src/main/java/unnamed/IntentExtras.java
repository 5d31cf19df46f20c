/*
 * Reads the HeaderData parcelable stored under the "headers" extra of an intent.
 */
package unnamed;

import android.content.Intent;
import com.rajat.pdfviewer.HeaderData;

public final class IntentExtras {
    public static Object getHeaders(Intent intent) {
        return intent.getParcelableExtra("headers", HeaderData.class);
    }
}
