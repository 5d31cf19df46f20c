package unnamed;

import android.media.LoudnessCodecController;
import androidx.concurrent.futures.DirectExecutor;

// Creates a LoudnessCodecController that delivers its updates on the calling thread.
public final class LoudnessCodecFactory {

    /**
     * sessionId must be the audio session whose codecs the returned controller will adjust.
     */
    public static LoudnessCodecController createLoudnessCodecController(int sessionId, LoudnessCodecController.OnLoudnessCodecUpdateListener listener) {
        return LoudnessCodecController.create(sessionId, DirectExecutor.INSTANCE, listener);
    }

}
