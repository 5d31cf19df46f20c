/*
 * Pairs a receiver and one argument with an integer code. When run, it passes both to one static
 * method chosen by that code: codes 0 to 5 each name a fixed class, and every other code goes to
 * VideoRendererEventListener.EventDispatcher. The casts happen only inside run, so a mismatched
 * target or argument shows up as ClassCastException when the runnable executes, not when it is
 * built.
 */
package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

// Runs one of several deferred callbacks, chosen by type.
public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch in run; it must agree with the runtime types of target and argument.
     */
    public final int type;
    /**
     * Always passed as the first argument of the chosen static method, after a cast to that
     * branch's class.
     */
    public final Object target;
    /**
     * Second argument, cast per branch to String, SettingsProvider, DrmSessionEventListener,
     * FormatHolder or IllegalStateException; case 1 passes it uncast.
     */
    public final Object argument;

    public DispatchingRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.n(
                        (AudioRendererEventListener.EventDispatcher) target, (String) argument
                        );
                return;
            case 1:
                BackgroundThreadStateHandler.c(
                        (BackgroundThreadStateHandler) target, argument
                        );
                return;
            case 2:
                CrashlyticsCore.f(
                        (CrashlyticsCore) target, (SettingsProvider) argument
                        );
                return;
            case 3:
                DrmSessionEventListener.EventDispatcher.a(
                        (DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) argument
                        );
                return;
            case 4:
                MediaCodecRenderer.a(
                        (MediaCodecRenderer) target, (FormatHolder) argument
                        );
                return;
            case 5:
                SurfaceHolderFrameWriter.A(
                        (SurfaceHolderFrameWriter) target, (IllegalStateException) argument
                        );
                return;
            // Codes outside 0 to 5, including negative ones, land here.
            default:
                VideoRendererEventListener.EventDispatcher.i(
                        (VideoRendererEventListener.EventDispatcher) target, (String) argument
                        );
                return;
        }
    }
}
