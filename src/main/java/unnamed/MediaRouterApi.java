/*
 * Static one-call wrappers over platform APIs, each acting on the argument given. They cover a
 * cast to a controller callback, a MediaParser parameter, an insets builder visibility setting and
 * a window appearance change.
 */
package unnamed;

import android.media.MediaParser;
import android.media.MediaRouter2;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class MediaRouterApi {

    public static MediaRouter2.ControllerCallback asControllerCallback(Object obj) {
        return (MediaRouter2.ControllerCallback) obj;
    }

    public static void disableCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }

    public static void setInsetsVisible(WindowInsets.Builder builder, int i, boolean z) {
        builder.setVisible(i, z);
    }

    public static void setLightSystemBars(WindowInsetsController windowInsetsController) {
        // Appearance 0 under mask 8 clears that one bit and leaves the other appearance bits
        // unchanged.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
