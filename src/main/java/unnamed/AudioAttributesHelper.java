/*
 * Passes a spatialization behavior value unchanged to setSpatializationBehavior on the given
 * AudioAttributes.Builder.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {
    public static void setSpatialization(AudioAttributes.Builder attributesBuilder, int mode) {
        attributesBuilder.setSpatializationBehavior(mode);
    }
}
