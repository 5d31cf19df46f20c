/*
 * Static helpers, almost all forwarding one argument to a single platform or library call and
 * returning its result unchanged. The exception, shutdownPoolIfNeeded, shuts a wrapped executor
 * down and then blocks the calling thread until its delegate reports termination, unless that
 * delegate is already terminated or the early SDK check returns first.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.location.GnssStatus;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.os.Build;
import android.os.LocaleList;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;

import sun.misc.Unsafe;

public final class ApiCompat {
	public static float readFloat (Unsafe unsafe, Object target, long offset) {
		return unsafe.getFloat (target, offset);
	}

	public static void acceptInt (IntConsumer consumer, int value) {
		consumer.accept (value);
	}

	public static void shutdownPoolIfNeeded (ExecutorWrappers.DelegatingExecutorService pool) {
		if (Build.VERSION.SDK_INT > 23 && pool == ForkJoinPool.commonPool()) return;
		// An already terminated delegate needs no shutdown or wait, so the method returns at once.
		if (pool.delegate.isTerminated()) return;
		pool.shutdown();
		// Waits until the pool has terminated; an interrupt while waiting is kept for the caller.
		boolean interrupted = false;
		while (!pool.delegate.isTerminated()) {
			try {
				// The one-day timeout only bounds a single wait; the loop re-checks isTerminated
				// after each return or interrupt, so the method keeps blocking until termination,
				// however long it takes.
				pool.delegate.awaitTermination (1L, TimeUnit.DAYS);
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) Thread.currentThread().interrupt();
	}

	public static Context createDeviceProtectedContext (Context context) {
		return context.createDeviceProtectedStorageContext();
	}

	public static Class decoratedCustomViewStyleClass() {
		return Notification.DecoratedCustomViewStyle.class;
	}

	public static int hashOf (GnssStatus status) {
		return status.hashCode();
	}

	public static Locale firstMatchingLocale (LocaleList locales, String[] tags) {
		return locales.getFirstMatch (tags);
	}

	public static AudioDeviceInfo getRoutedDevice (AudioRouting routing) {
		return routing.getRoutedDevice();
	}

	public static Optional<?> optionalOf (CrashlyticsReport.ProfilingManagerInfo info) {
		return Optional.of (info);
	}
}
