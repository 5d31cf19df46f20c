/*
 * Static one-line wrappers around Android rendering, blend mode and view inspector calls.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class RenderHelpers {
    public static void noOp() {}

    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        // Maps the "maxWidth" property name to the platform maxWidth attribute id and returns the
        // mapper's id for it.
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int srcOutBlendModeOrdinal() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int clearBlendModeOrdinal() {
        return BlendMode.CLEAR.ordinal();
    }

    public static void offsetNode(RenderNode renderNode, int n) {
        renderNode.offsetLeftAndRight(n);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        // Passing false turns the node's compositing layer off; the paint is still handed through.
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginEnd", n);
    }
}
