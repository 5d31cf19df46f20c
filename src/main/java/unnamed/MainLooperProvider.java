/*
 * Supplies a scheduler bound to the Android main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperProvider implements SchedulerSupplier {
    @Override public final LooperScheduler getMainLooperScheduler() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            return new LooperScheduler(HandlerFactory.fromLooper(mainLooper));
        } else {
            // If Failures.report returns, the caller gets null instead of a scheduler.
            Failures.report("The main looper is not available");
            return null;
        }
    }
}
