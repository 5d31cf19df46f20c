package unnamed;

import android.os.HandlerThread;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.DefaultTimeBar;

import com.zaldafen.salafiapp.DownloadManager2;
import com.zaldafen.salafiapp.SalatTimeActivity;

/**
 * Runs one of several calls on target, chosen by type. Any type above 7 treats target as a
 * HandlerThread and quits it.
 */
public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Shortcut that always builds a type 4 progress report for downloadManager2.
     */
    public TaskRunnable2(DownloadManager2 downloadManager2, String str) {
        this.type = 4;
        this.target = downloadManager2;
    }

    /**
     * The type must match target's class, because the switch casts target by type.
     */
    public TaskRunnable2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                AndroidComposeView.b((AndroidComposeView) obj);
                return;
            case 1:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar) obj);
                return;
            case 2:
                DefaultTimeBar.b((DefaultTimeBar) obj);
                return;
            case 3:
                MediaSessionService.f((MediaSessionService) obj);
                return;
            case 4:
                DownloadManager2 downloadManager2 = (DownloadManager2) obj;
                // A queue of 3 with totalCount 10 gives onProgress(3, 10).
                downloadManager2.listener.onProgress(downloadManager2.queue.size(), downloadManager2.totalCount);
                return;
            case 5:
                PlaybackVideoGraphWrapper.b((PlaybackVideoGraphWrapper) obj);
                return;
            case 6:
                RetryingNameResolverWrapper retryingNameResolverWrapper = ((RetryingNameResolverWrapper.ResultListenerWrapper) obj).wrapper;
                retryingNameResolverWrapper.resolverState.post(retryingNameResolverWrapper.new ResolveTask());
                return;
            case 7:
                // Request code 1001 identifies this request when the permission result comes back.
                // POST_NOTIFICATIONS exists from API 33.
                ActivityCompat.requestPermissions(((SalatTimeActivity.SalatPermissionRequester) obj).activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                return;
            default:
                ((HandlerThread) obj).quit();
                return;
        }
    }
}
