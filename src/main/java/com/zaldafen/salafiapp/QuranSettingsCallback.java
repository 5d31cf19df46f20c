/*
 * Receives download events for the Quran settings screen. Each event is wrapped in its own
 * runnable and passed to activity.runOnUiThread, so any view updates happen on the main thread
 * whatever thread calls the listener. Progress passes its group position, total and received
 * counts. Finished passes the file name, and added passes the file and title.
 */
package com.zaldafen.salafiapp;

import unnamed.AddedRunnable;
import unnamed.DoneRunnable;
import unnamed.ErrorRunnable;
import unnamed.ProgressRunnable;
import unnamed.QueueRunnable;
import unnamed.StartRunnable;
import unnamed.TaggedRunnable;

/**
 * Forwards download events from {@link DownloadManager2} to the settings screen by posting a runnable to the UI thread for each event.
 */
public final class QuranSettingsCallback implements DownloadManager2.DownloadListener {

    /**
     * Exposed so the posted runnables, which receive this callback, can reach the activity.
     */
    public final QuranSettingsActivity activity;

    /**
     * @param activity the owning settings activity.
     */
    public QuranSettingsCallback(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        final Runnable r = new StartRunnable(this, 2);
        activity.runOnUiThread(r);
    }

    @Override
    public void onProgress(String file, int received, int total, int groupPos) {
        // Note the order: groupPos, then total, then received, which differs from the order the
        // listener receives them in.
        final Runnable r = new ProgressRunnable(this, groupPos, total, received);
        activity.runOnUiThread(r);
    }

    @Override
    public void onFinished(String file) {
        final Runnable r = new TaggedRunnable(2, this, file);
        activity.runOnUiThread(r);
    }

    @Override
    public void onError(String file) {
        final Runnable r = new ErrorRunnable(this, 1);
        activity.runOnUiThread(r);
    }

    @Override
    public void onQueueChanged(int queueSize, int remaining) {
        // Built without arguments, so the queue size and remaining count never reach the UI.
        final Runnable r = new QueueRunnable();
        activity.runOnUiThread(r);
    }

    @Override
    public void onDownloadAdded(String pdfFileName, String titleText) {
        final Runnable r = new AddedRunnable(this, pdfFileName, titleText);
        activity.runOnUiThread(r);
    }

    @Override
    public void onAllDone() {
        final Runnable r = new DoneRunnable(this, 5);
        activity.runOnUiThread(r);
    }

}
