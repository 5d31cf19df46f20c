/*
 * Static one-call wrappers. They cover an SDK extension version query, a WindowInsetsAnimation
 * built from a type mask, an interpolator and a duration in milliseconds, and turning on a
 * MediaParser parameter by name.
 */
package unnamed;

import android.media.MediaParser;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimationHelper {

    public static int extensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static void enableInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }
}
