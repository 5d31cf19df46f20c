/*
 * Supplier whose kind picks which ExoPlayer.Builder helper is called with the stored source, so
 * one class can serve either a LoadControl or a TrackSelector supply.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class ExoPlayerSupplier implements InstanceSupplier {
    public final Object source;
    public final int kind;
    public ExoPlayerSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    @Override
    public final Object get() {
        int k = this.kind;
        Object t = this.source;
        // Kind 0 casts the source to LoadControl; every other kind casts it to TrackSelector. Each
        // get call invokes the helper again.
        switch (k) {
            case 0:
                return ExoPlayer.Builder.g((LoadControl) t);
            default:
                return ExoPlayer.Builder.m((TrackSelector) t);
        }
    }
}
