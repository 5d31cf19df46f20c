package unnamed;

import androidx.media3.common.util.ListenerSet;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * One instance serves several single-method interfaces, and kind only matters to invoke. Each
 * method casts target to the type it needs, so an instance built for one role throws
 * ClassCastException if it is used through another.
 */
public final class DispatchAdapter implements ListenerSet.Event,
                     com.google.gson.internal.ObjectConstructor,
                     com.google.android.gms.tasks.Continuation,
                     androidx.media3.common.SimpleBasePlayer.PositionSupplier,
                     ObjectPredicate {
    public final Object target;
    public final int kind;

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 forwards a preload manager event, any other kind a player state event.
    @Override
    public void invoke(Object listener) {
        if (kind == 0) {
            androidx.media3.exoplayer.source.preload.BasePreloadManager.d(
                    (androidx.media3.exoplayer.source.preload.BasePreloadManager.MediaSourceHolder) target,
                    (androidx.media3.exoplayer.source.preload.PreloadManagerListener) listener);
            return;
        }
        androidx.media3.common.SimpleBasePlayer.j((androidx.media3.common.SimpleBasePlayer.State) target,
                (androidx.media3.common.Player.Listener) listener);
    }

    @Override
    public Object construct() {
        // Only valid when target is a Class; construction is handed over per call, not cached
        // here.
        Class<?> cls = (Class<?>) target;
        return com.google.gson.internal.ConstructorConstructor.a(cls);
    }

    @Override
    public long get() {
        // Reads the buffered position live from the player on each call.
        return ((androidx.media3.common.Player) target).getBufferedPosition();
    }

    @Override
    public boolean test(Object triggeredEvent) {
        // triggeredEvent must be a TriggerEvent and target the stream manager, or the casts throw.
        return com.google.firebase.inappmessaging.internal.InAppMessageStreamManager.r(
                (com.google.firebase.inappmessaging.internal.InAppMessageStreamManager) target,
                (TriggerEvent) triggeredEvent);
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task)
            throws InterruptedException, ExecutionException, JSONException {
        // target must be a SuccessContinuation; the declared exceptions pass straight through.
        return com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker.e(
                (com.google.android.gms.tasks.SuccessContinuation) target, task);
    }
}
