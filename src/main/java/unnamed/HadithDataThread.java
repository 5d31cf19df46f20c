/*
 * Names and owns the background looper for the hadith setup, together with the activity and
 * callback that work needs.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.zaldafen.salafiapp.HadithActivity;

/**
 * The background thread on which HadithActivity sets up the hadith database on first run. The
 * callback carries what the completion step (TaskRunnable3 case 0) needs back on the main thread.
 */
public final class HadithDataThread extends HandlerThread {
    public final HadithActivity activity;
    public final DataCallback callback;
    /**
     * Null until onLooperPrepared runs on the new thread after start(), so nothing can be posted
     * before then.
     */
    public Handler handler;

    public HadithDataThread(HadithActivity activity, DataCallback callback) {
        super("HadithDataThread");
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onLooperPrepared() {
        // Built on this thread's looper, so anything posted to it runs on the background thread.
        handler = new Handler(getLooper());
    }
}
