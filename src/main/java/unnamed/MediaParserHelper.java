/*
 * Static one-call wrappers over platform APIs, each acting on the argument given. They cover an
 * extension version query, a cast, a MediaParser parameter and a window appearance change.
 */
package unnamed;

import android.media.MediaParser;
import android.media.MediaRouter2;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public final class MediaParserHelper {

    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static MediaRouter2.RouteCallback asRouteCallback(Object obj) {
        return (MediaRouter2.RouteCallback) obj;
    }

    public static void exposeChunkIndexAsMediaFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Appearance and mask are both 16, so only that bit is set and all other appearance bits
        // keep their values.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
