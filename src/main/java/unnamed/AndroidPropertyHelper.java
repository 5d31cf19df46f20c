/*
 * Static one-line wrappers over Android framework calls: view-inspector property registration
 * through PropertyMapper, RenderNode and WindowInsets.Builder setters, a hardware-buffer bitmap, a
 * MediaFormat lookup and a BlendMode ordinal. Each method forwards its arguments unchanged, so
 * callers reach these API-level-specific calls through one class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.MediaFormat;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class AndroidPropertyHelper {
    /**
     * Registers weightSum as a float property under the framework attribute id and returns the id
     * that PropertyMapper assigns.
     */
    public static int mapWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTint", i);
    }

    public static Bitmap bitmapFromHardwareBuffer(HardwareBuffer hardwareBuffer) {
        // Passes null for the color space argument.
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    public static void applyRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void applyClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        // Returns -1 when the format has no max-input-size entry, so callers can test for that
        // value.
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tintMode", i);
    }

    public static int mapTrack(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("track", i);
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("contentInsetStart", i);
    }

    public static int getExclusionBlendModeOrdinal() {
        // Returns the enum position of EXCLUSION, not a framework blend constant.
        return BlendMode.EXCLUSION.ordinal();
    }
}
