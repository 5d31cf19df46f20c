/*
 * Stores a decoder name, two times and a dispatcher so that run can later pass them to a static
 * method of the audio or video renderer EventDispatcher, chosen by type.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    public final int type;
    public final Object dispatcher;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    public RendererEventRunnable(long initializedTimestampMs, String decoderName, int type, long initializationDurationMs, Object dispatcher) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.dispatcher;
        // Only 0 selects the audio path and every other type takes the video path. The dispatcher
        // must be an instance of the matching EventDispatcher class, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) obj;
                AudioRendererEventListener.EventDispatcher.m(dispatcher, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher dispatcher2 = (VideoRendererEventListener.EventDispatcher) obj;
                VideoRendererEventListener.EventDispatcher.a(dispatcher2, this.decoderName, this.initializedTimestampMs, this.initializationDurationMs);
                return;
        }
    }
}
