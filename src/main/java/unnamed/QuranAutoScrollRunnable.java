/*
 * Auto-scroll step for QuranActivity: each run moves either the single scrollPage view, when the
 * Only Arabic Quran preference is on, or the Quran RecyclerView down by scrollSpeed pixels, with
 * pageSize as the delay in milliseconds before the next run on mainHandler. Reaching the bottom
 * sets isScrollPaused, removes scrollController callbacks from the handler and shows the play
 * icon, which ends the chain; setting isScrollPaused elsewhere stops it at the next run.
 */
package unnamed;

import android.os.Handler;

import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.R;

/**
 * One auto-scroll tick; it reposts itself while isScrollPaused stays false.
 */
public final class QuranAutoScrollRunnable implements Runnable {
    public final QuranActivity activity;

    public QuranAutoScrollRunnable(QuranActivity quranActivity) {
        this.activity = quranActivity;
    }

    @Override
    public final void run() {
        QuranActivity quranActivity = this.activity;
        Handler handler = quranActivity.mainHandler;
        // When paused, a run that was already posted does nothing at all.
        if (!quranActivity.isScrollPaused) {
            if (quranActivity.appPreferences.getBoolean("Only Arabic Quran", false)) {
                // canScrollVertically(1) tests for room left to scroll downward.
                if (quranActivity.scrollPage.canScrollVertically(1)) {
                    // Moves scrollSpeed pixels per tick; for example, 3 px every 50 ms is 60
                    // px per second.
                    quranActivity.scrollPage.scrollBy(0, quranActivity.scrollSpeed);
                } else {
                    quranActivity.isScrollPaused = true;
                    handler.removeCallbacks(quranActivity.scrollController);
                    quranActivity.scrollPlayPauseButton.setImageResource(R.drawable.icon_play_circle_baseline);
                }
            } else if (quranActivity.quranViewRecycler.canScrollVertically(1)) {
                // The RecyclerView branch uses smoothScrollBy, so each step animates instead of
                // jumping as scrollPage does.
                quranActivity.quranViewRecycler.smoothScrollBy(0, quranActivity.scrollSpeed);
            } else {
                quranActivity.isScrollPaused = true;
                handler.removeCallbacks(quranActivity.scrollController);
                quranActivity.scrollPlayPauseButton.setImageResource(R.drawable.icon_play_circle_baseline);
            }
            // Reschedule only while auto-scroll is still active
            if (!quranActivity.isScrollPaused) {
                handler.postDelayed(this, quranActivity.pageSize);
                // The pause icon is set on every run that reschedules, so the button shows pause
                // for as long as scrolling continues.
                quranActivity.scrollPlayPauseButton.setImageResource(R.drawable.icon_pause_circle_round);
            }
        }
    }
}
