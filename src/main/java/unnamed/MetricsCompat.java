/*
 * Two one-call wrappers: a check of a LogSessionId against the platform's "none" value, and
 * setting a link Uri on a ContentInfo builder.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.view.ContentInfo;

public final class MetricsCompat {
    public static boolean isLogSessionNone(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
    public static void applyLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
