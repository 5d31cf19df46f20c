package unnamed;

// Stand-in for RxAndroid's handler creation as MainLooperProvider calls it: a Handler on the given Looper.
import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler fromLooper(Looper looper) {
        return new Handler(looper);
    }
}
