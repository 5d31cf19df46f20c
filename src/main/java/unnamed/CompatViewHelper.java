/*
 * Static forwarding wrappers for Android framework calls: BlendMode ordinals, MediaFormat integer
 * lookups with defaults, PropertyMapper registrations, a RenderNode pivot setter and
 * CoordinatorLayout attribute saving. Each method is a single call that passes its arguments
 * through unchanged, keeping these API-level-specific calls in one class.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CompatViewHelper {
    public static int getXorBlendModeOrdinal() {
        return BlendMode.XOR.ordinal();
    }

    public static int getEncoderDelay(MediaFormat mediaFormat) {
        // A missing encoder-delay entry yields 0, so an absent value and a zero delay read the
        // same.
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }

    public static int getLightenBlendModeOrdinal() {
        return BlendMode.LIGHTEN.ordinal();
    }

    public static void applyPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void saveCoordinatorAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // Passes 0 as the default style resource; i is forwarded as the default style attribute.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        // Returns -1 when caption-service-number is absent.
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("collapseContentDescription", i);
    }
}
