/*
 * Shares a one-element finished flag with LocationUpdateListener, so whichever of the two runs
 * first acts and the other returns at once.
 */
package unnamed;

import android.location.LocationManager;

/**
 * Runs 15 s after MainActivity.requestLocation asked for a fix: when none came, stops the updates
 * and falls back.
 */
public final class LocationTimeoutTask implements Runnable {
    public final LocationManager locationManager;
    public final LocationUpdateListener listener;
    /**
     * Element 0 becomes true once either this task or the listener has ended the search.
     */
    public final boolean[] finished;
    public final LocationFallback fallback;

    public LocationTimeoutTask(LocationManager locationManager, LocationUpdateListener listener, boolean[] finished, LocationFallback fallback) {
        this.locationManager = locationManager;
        this.listener = listener;
        this.finished = finished;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        // A fix already arrived, so the listener has removed the updates and opened prayer times.
        if (finished[0]) {
            return;
        }
        finished[0] = true;
        // Removing the listener keeps a late fix from opening prayer times after the fallback has
        // run.
        locationManager.removeUpdates(listener);
        fallback.fallback();
    }
}
