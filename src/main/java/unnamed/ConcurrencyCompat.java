/*
 * Shuts down an executor and blocks until it has terminated, but skips the common ForkJoinPool;
 * also gives a one-line accessor for a FloatProperty's name.
 */
package unnamed;

import android.os.Build;
import android.util.FloatProperty;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConcurrencyCompat {
    public static void shutdownAndAwaitTermination(ExecutorService executor) {
        // Check if we're on API level 24+ and the executor is the common ForkJoinPool
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        // On API 24 and above, any executor other than the common pool must be a
        // ThreadPoolExecutor, or this cast throws ClassCastException.
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executor;
        boolean isTerminated = threadPoolExecutor.isTerminated();
        if (!isTerminated) {
            threadPoolExecutor.shutdown();
            boolean interrupted = false;
            // Waits in one-day slices until termination. The first interrupt escalates to
            // shutdownNow, but waiting continues, and later interrupts are absorbed.
            while (!isTerminated) {
                try {
                    isTerminated = threadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        threadPoolExecutor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Restores the interrupt status that the loop swallowed, so the caller can still see
            // it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static String getPropertyName(FloatProperty property) {
        return property.getName();
    }
}
