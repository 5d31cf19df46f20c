/*
 * Runnable that defers one of four library calls, chosen by the context code given at
 * construction, passing a receiver and two arguments captured as plain Objects. run() casts them
 * to the types that branch needs, so a code that does not match its arguments fails with
 * ClassCastException only when run, not when built.
 */
package unnamed;

import android.content.Intent;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.Map;

public final class SwitchDispatchRunnable implements Runnable {
    public final int context;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    /**
     * The int selecting the branch comes last among the constructor parameters, after the receiver
     * and the two arguments.
     */
    public SwitchDispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.context = i;
        this.receiver = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 pick the preload manager, Crashlytics and intent-service calls; any
        // other value, not only 3, falls through to the video event dispatcher.
        switch (this.context) {
            case 0:
                BasePreloadManager.e((BasePreloadManager) this.receiver, (MediaItem) this.arg1, (MediaSource) this.arg2);
                return;
            case 1:
                CrashlyticsCore.i((CrashlyticsCore) this.receiver, (Throwable) this.arg1, (Map) this.arg2);
                return;
            case 2:
                EnhancedIntentService.a((EnhancedIntentService) this.receiver, (Intent) this.arg1, (TaskCompletionSource) this.arg2);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.receiver, (Format) this.arg1, (DecoderReuseEvaluation) this.arg2);
                return;
        }
    }
}
