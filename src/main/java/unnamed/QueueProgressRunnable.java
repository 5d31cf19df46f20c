/*
 * Runnable that updates the count text and the overall bar from its stored done and total values.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows how far the sura download's file queue has got: "done / total" and the overall bar.
 */
public final class QueueProgressRunnable implements Runnable {
    /**
     * Stored only; run never reads it.
     */
    public final Object listener;
    public final TextView countView;
    public final int done;
    public final int total;
    public final ProgressBar overallBar;

    public QueueProgressRunnable(Object listener, TextView countView, int done, int total, ProgressBar overallBar) {
        this.listener = listener;
        this.countView = countView;
        this.done = done;
        this.total = total;
        this.overallBar = overallBar;
    }

    @Override
    public final void run() {
        // The text is passed through AppUtils.toBengaliDigits; e.g. done 3 and total 10 give "3 /
        // 10" in Bengali digits.
        countView.setText(AppUtils.toBengaliDigits(done + " / " + total));
        // Max is set before progress so a new progress value is not clamped by an older, smaller
        // max.
        overallBar.setMax(total);
        overallBar.setProgress(done);
    }
}
