package unnamed;

// Stand-in for RxAndroid's HandlerScheduler as MainLooperProvider builds it: its constructor.
import android.os.Handler;

public class LooperScheduler {
    public final Handler handler;

    public LooperScheduler(Handler handler) {
        this.handler = handler;
    }
}
