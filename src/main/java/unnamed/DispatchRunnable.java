/*
 * Runs one of six fixed static calls later, picked by an int type code, and passes it receiver and
 * arg cast to that call's parameter types. The constructor stores all three values and run()
 * switches on the code, so one class stands in for several small callbacks into DownloadHelper,
 * MediaMetricsListener, MediaSessionService, NetworkTypeObserver, SessionToken and Util.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.SessionToken;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class DispatchRunnable implements Runnable {
    public final Object receiver;
    public final Object arg;
    /**
     * Codes 0 to 4 pick a named case; every other value, negative ones included, falls to the
     * Util.b call.
     */
    public final int type;

    public DispatchRunnable(int type, Object receiver, Object arg0) {
        this.type = type;
        this.receiver = receiver;
        this.arg = arg0;
    }

    @Override
    public final void run() {
        // The casts happen only here, so a receiver or arg of the wrong type for its code throws
        // ClassCastException when the runnable runs, not when it is built.
        switch (this.type) {
            case 0:
                DownloadHelper.c(
                    (DownloadHelper) this.receiver,
                    (IOException) this.arg);
                return;
            case 1:
                MediaMetricsListener.b(
                    (MediaMetricsListener) this.receiver,
                    (PlaybackMetrics) this.arg);
                return;
            case 2:
                MediaSessionService.d(
                    (MediaSessionService) this.receiver,
                    (MediaSession) this.arg);
                return;
            case 3:
                NetworkTypeObserver.a(
                    (NetworkTypeObserver) this.receiver,
                    (Context) this.arg);
                return;
            case 4:
                SessionToken.a(
                    (CallbackToFutureAdapter.Completer) this.receiver,
                    (zq1) this.arg);
                return;
            default:
                Util.b(
                    (wj1) this.receiver,
                    (ListenableFuture) this.arg);
                return;
        }
    }
}
