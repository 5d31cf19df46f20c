/*
 * Does the same as ScrollResumeRunnable: running it sets the activity's autoScrollEnabled flag to
 * true.
 */
package com.zaldafen.salafiapp;

// Re-enables auto-scroll.
public final class ScrollStartRunnable implements Runnable {
    public final QuranActivity activity;
    public ScrollStartRunnable(QuranActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        activity.autoScrollEnabled = true;
    }
}
