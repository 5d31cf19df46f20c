/*
 * When run, sets the activity's autoScrollEnabled flag back to true; playSurah and
 * setupAudioControls are what clear that flag.
 */
package com.zaldafen.salafiapp;

// Re-enables auto-scroll.
public final class ScrollResumeRunnable implements Runnable {
    public final QuranActivity activity;
    public ScrollResumeRunnable(QuranActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        activity.autoScrollEnabled = true;
    }
}
