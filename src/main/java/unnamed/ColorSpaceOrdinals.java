/*
 * Static accessors returning the enum ordinals of two named Android color spaces.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceOrdinals {
    public static int getCieXyzOrdinal() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    public static int getAcesCgOrdinal() {
        return ColorSpace.Named.ACESCG.ordinal();
    }
}
