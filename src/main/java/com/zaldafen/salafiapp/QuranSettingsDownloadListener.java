/*
 * Receives download events from DownloadManager2 and moves each one onto the UI thread. For every
 * event it builds a small Runnable from this listener and the event's values, so the settings
 * screen is only updated from its main thread.
 */
package com.zaldafen.salafiapp;

import unnamed.AllDoneRunnable;
import unnamed.DialogRunnable;
import unnamed.DownloadAddedRunnable;
import unnamed.ProgressRunnable;
import unnamed.QueueChangedRunnable;
import unnamed.RunnableDispatcher;
import unnamed.StartedRunnable;

public final class QuranSettingsDownloadListener implements DownloadManager2.DownloadListener {
    public final QuranSettingsActivity activity;

    public QuranSettingsDownloadListener(QuranSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStarted() {
        activity.runOnUiThread(new StartedRunnable(this, 3));
    }

    @Override
    public final void onProgress(String fileName, int downloaded, int total, int percent) {
        // The argument order is percent, total, downloaded, which is the reverse of the order this
        // callback receives them in.
        activity.runOnUiThread(new ProgressRunnable(this, percent, total, downloaded));
    }

    @Override
    public final void onFinished(String fileName) {
        // The finished file's name is passed along so the UI step knows which download completed.
        activity.runOnUiThread(new RunnableDispatcher(3, this, fileName));
    }

    @Override
    public final void onError(String error) {
        activity.runOnUiThread(new DialogRunnable(this, 2));
    }

    @Override
    public final void onQueueChanged(int remaining, int total) {
        // The remaining and total counts are not passed on, because the runnable is built without
        // arguments.
        activity.runOnUiThread(new QueueChangedRunnable());
    }

    @Override
    public final void onDownloadAdded(String fileName, String title) {
        activity.runOnUiThread(new DownloadAddedRunnable(this, 10));
    }

    @Override
    public final void onAllDone() {
        activity.runOnUiThread(new AllDoneRunnable(this, 3));
    }
}
