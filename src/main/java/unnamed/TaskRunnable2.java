package unnamed;

import android.os.HandlerThread;

import androidx.core.app.ActivityCompat;

import com.zaldafen.salafiapp.DownloadManager2;
import com.zaldafen.salafiapp.SalatTimeActivity;

/**
 * Runs one of several calls on target, chosen by type. Any type other than 4 and 7 treats target as
 * a HandlerThread and quits it (the library types were left out).
 */
public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Shortcut that always builds a type 4 queue report for downloadManager2.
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
            case 4:
                DownloadManager2 downloadManager2 = (DownloadManager2) obj;
                // 3 files done of 10 accepted gives onQueueChanged(3, 10), as the listener's
                // (completed, total) reads it.
                downloadManager2.listener.onQueueChanged(downloadManager2.completedCount, downloadManager2.totalCount);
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
