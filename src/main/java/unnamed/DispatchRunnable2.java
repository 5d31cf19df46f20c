package unnamed;

import android.media.metrics.PlaybackStateEvent;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;
import com.zaldafen.salafiapp.QuranActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * One Runnable for several deferred calls, where type selects the call. Any type outside 0 to 5
 * takes the juz filter path.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        // Each case casts first and second to the types it expects. A mismatched pair fails with
        // ClassCastException only when run.
        switch (i) {
            case 0:
                AdsMediaSource.c((AdsMediaSource) this.first, (Timeline) this.second);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) obj2, (AudioSink.AudioTrackConfig) obj);
                return;
            case 2:
                DownloadHelper.a((DownloadHelper) obj2, (DownloadHelper.Callback) obj);
                return;
            case 3:
                ImageDownload.c((ImageDownload) obj2, (TaskCompletionSource) obj);
                return;
            case 4:
                MediaMetricsListener.e((MediaMetricsListener) obj2, (PlaybackStateEvent) obj);
                return;
            case 5:
                MediaSessionService.c((MediaSessionService) obj2, (MediaSession) obj);
                return;
            default:
                // Here first is the activity and second is the juz key.
                QuranActivity quranActivity = (QuranActivity) obj2;
                String str = (String) obj;
                int offset = QuranActivity.DEFAULT_OFFSET;
                // A new list is built, so translations itself is left unchanged.
                ArrayList arrayList = new ArrayList();
                ArrayList<Map<String, Object>> translations = quranActivity.translations;
                int size = translations.size();
                int index = 0;
                // Collect the entries that belong to the requested juz
                while (index < size) {
                    Object item = translations.get(index);
                    index++;
                    Map map = (Map) item;
                    // The juz value is compared through toString, so a stored number 3 matches the
                    // key "3".
                    if (str.equals(map.get("juz").toString())) {
                        arrayList.add(map);
                    }
                }
                // The filtered list is handed back on the UI thread.
                quranActivity.runOnUiThread(new DispatchRunnable4(3, quranActivity, arrayList));
                return;
        }
    }
}
