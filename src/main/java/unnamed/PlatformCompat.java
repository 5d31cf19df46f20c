/*
 * Static wrappers around single Android and JDK calls. The one with logic, shutdownAndAwait, shuts
 * down an executor's delegate and blocks until it terminates.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.graphics.Outline;
import android.location.GnssStatus;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.view.inputmethod.InputConnection;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class PlatformCompat {
    public static float getOutlineRadius(Outline object) {
        return object.getRadius();
    }
    public static int getMinSdkVersion(ApplicationInfo appInfo) {
        return appInfo.minSdkVersion;
    }
    public static MediaCodec.CryptoInfo.Pattern createDefaultCryptoPattern() {
        // A pattern with zero encrypted and zero skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(
                /* blocksToEncrypt= */ 0,
                /* blocksToSkip= */ 0);
    }

    /** Returns `InputConnection#getHandler()`. */
    public static Handler getHandler(InputConnection inputConnection) {
        return inputConnection.getHandler();
    }

    /**
     * Returns the reversed comparator of the given one.
     */
    public static <T> Comparator<T> reversedComparator(Comparator<T> comparator) {
        return comparator.reversed();
    }

    public static void shutdownAndAwait(TaskExecutors.DelegatingExecutor executor) {
        ExecutorService service = executor.delegate;
        // On SDK versions above 23, the common ForkJoinPool is left running and not awaited. It is
        // not ended by shutdown, so waiting for it would not finish.
        if (Build.VERSION.SDK_INT <= 23 || service != ForkJoinPool.commonPool()) {
            boolean terminated = service.isTerminated();
            if (!terminated) {
                executor.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits in one-day slices and repeats until the service reports
                        // termination.
                        terminated = service.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt escalates to shutdownNow. The wait then
                        // continues, so the method still returns only after termination.
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt flag cleared by the caught exception, so callers can
                    // still see that an interrupt happened.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Sets the default locale configurations for the app. */
    public static void setDefaultLocales(LocaleList localeList) {
        LocaleList.setDefault(localeList);
    }

    public static boolean hasAlmanacData(GnssStatus gnssStatus, int index) {
        return gnssStatus.hasAlmanacData(index);
    }
}
