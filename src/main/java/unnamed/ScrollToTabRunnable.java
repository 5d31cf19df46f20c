/*
 * Scrolls the activity's listSelectionTabs horizontally so the tab at tabPosition sits centered,
 * measuring from the tab's right edge in RTL layouts and from its left edge otherwise. It then
 * posts a ScrollResumeRunnable 200 ms later on a Handler bound to the calling thread's looper. Any
 * exception ends the run silently and skips that post.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.ScrollResumeRunnable;

/**
 * Scrolls the tab layout to center the current tab.
 */
public final class ScrollToTabRunnable implements Runnable {
    public final QuranActivity activity;
    public final int tabPosition;

    public ScrollToTabRunnable(QuranActivity activity, int tabPosition) {
        this.activity = activity;
        this.tabPosition = tabPosition;
    }

    @Override
    public final void run() {
        int tabPosition = this.tabPosition;
        final int DEFAULT_OFFSET = QuranActivity.DEFAULT_OFFSET;

        // scrolls the tablayout to where the active tab is present
        try {
            QuranActivity activity = this.activity;
            TabLayout tabLayout = activity.listSelectionTabs;
            TabLayout.Tab tab;
            tab = tabLayout.getTabAt(tabPosition);

            if (tab != null) {
                View tabView = tab.view;
                if (tabView != null) {
                    int scrollX;
                    int layoutDirection = activity.listSelectionTabs.getLayoutDirection();
                    // RTL: take the right edge minus half of (container width + tab width). With
                    // right 600, tab 100 and container 300, that gives 600 - 200 = 400, so the tab
                    // at 500 to 600 is centered in the visible 400 to 700.
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        scrollX = tabView.getRight();
                        int i = activity.listSelectionTabs.getWidth();
                        int width = tabView.getWidth();
                        int i1 = width + i;
                        int i2 = i1 / 2;
                        scrollX -= i2;
                    } else {
                        // LTR: take the left edge minus half the leftover width. With left 500,
                        // tab 100 and container 300, that gives 500 - 100 = 400, which puts the
                        // tab at 100 to 200 of the 300-wide view.
                        scrollX = tabView.getLeft();
                        int i = activity.listSelectionTabs.getWidth();
                        int width = tabView.getWidth();
                        int i1 = i - width;
                        int i2 = i1 / 2;
                        scrollX -= i2;
                    }
                    activity.listSelectionTabs.scrollTo(scrollX, 0);
                }
            }

            Handler handler = new Handler();
            Runnable runnable = new ScrollResumeRunnable(activity);
            long timeout = 200L;
            handler.postDelayed(runnable, timeout);
        } catch (Exception e) {
        }
    }
}
