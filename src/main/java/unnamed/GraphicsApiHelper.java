/*
 * Wraps single Android platform calls in static methods: AudioTrack offloaded playback, BlendMode
 * ordinals, RenderNode settings and PropertyMapper int mappings. Each method forwards its
 * arguments and returns the platform result unchanged.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.media.AudioTrack;
import android.view.inspector.PropertyMapper;

public final class GraphicsApiHelper {

    public static void setOffloadedPlayback(AudioTrack.Builder audioTrackBuilder,
                                            boolean isOffload) {
        audioTrackBuilder.setOffloadedPlayback(isOffload);
    }

    public static int modulateBlendModeOrdinal() {
        return BlendMode.MODULATE.ordinal();
    }

    public static int dstInBlendModeOrdinal() {
        return BlendMode.DST_IN.ordinal();
    }

    public static void disableOverlappingRendering(RenderNode nodeToDisable) {
        nodeToDisable.setHasOverlappingRendering(false);
    }

    public static void setNodeScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static int mapImeOptions(PropertyMapper propMapper) {
        // The platform imeOptions attribute id goes in as the attribute id, and the int returned
        // is the property id the mapper assigns.
        return propMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapTitleMarginBottom(PropertyMapper propMapper,
                                           int titleMarginBottom) {
        // The caller's int is passed through as the attribute id for the titleMarginBottom name.
        return propMapper.mapInt("titleMarginBottom", titleMarginBottom);
    }
}
