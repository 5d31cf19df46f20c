/*
 * Static one-call wrappers over platform graphics, notification and view-inspector APIs. The
 * PropertyMapper wrappers register an inspectable property by name with the given attribute id and
 * return the property id the mapper assigns. The others read the MULTIPLY BlendMode ordinal, clear
 * a notification delegate or set a RenderNode's bounds.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper {

    public static int multiplyOrdinal() {
        return BlendMode.MULTIPLY.ordinal();
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("checkMarkTint", i);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any notification delegate set earlier.
        notificationManager.setNotificationDelegate(null);
    }

    public static void setRenderNodePosition(RenderNode renderNode, int i, int i2, int i3, int i4) {
        // Arguments are left, top, right and bottom, in that order.
        renderNode.setPosition(i, i2, i3, i4);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("dividerPadding", i);
    }

    public static int mapTrackTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("trackTintMode", i);
    }

    public static int mapLogo(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logo", i);
    }
}
