/*
 * Sets whether a StaticLayout builder uses line spacing from fallback fonts.
 */
package unnamed;

import android.text.StaticLayout;

public final class StaticLayoutCompat {
    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }
}
