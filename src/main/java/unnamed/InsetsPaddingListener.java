/*
 * Pads a view from its system window insets and returns the insets to the framework. The mode,
 * fixed at construction, picks the edges. Modes 0 and 2, and any unknown mode, pad only the
 * bottom. Mode 1 pads left and right, and mode 3 pads only the top. The edges that are not chosen
 * are set to zero, which replaces any padding the view had before.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.zaldafen.salafiapp.MeccaMadinaLiveActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    /**
     * Picks the branch in onApplyWindowInsets. Values outside 0 to 3 go to the default branch,
     * which pads the same way as mode 0.
     */
    public final int mode;

    public InsetsPaddingListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The static read in case 2 pulls in that activity's class; the inset locals left unused
        // do not affect the padding set.
        switch (this.mode) {
            // Example: a 48 px bottom inset gives padding (0, 0, 0, 48), whatever the left, right
            // and top insets are.
            case 0: {
                // When insets is null, no padding is set and null is returned to the caller
                // unchanged; every branch checks for this.
                if (insets != null) {
                    int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
                    int systemWindowInsetRight = insets.getSystemWindowInsetRight();
                    int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
                    view.setPadding(0, 0, 0, systemWindowInsetBottom);
                    insets.consumeSystemWindowInsets();
                }
                return insets;
            }
            // Pads only the horizontal edges. For example, a 30 px left inset and a 0 px right
            // inset give padding (30, 0, 0, 0), and top and bottom are zeroed.
            case 1: {
                if (insets != null) {
                    int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
                    int systemWindowInsetRight = insets.getSystemWindowInsetRight();
                    int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
                    view.setPadding(systemWindowInsetLeft, 0, systemWindowInsetRight, 0);
                    insets.consumeSystemWindowInsets();
                }
                return insets;
            }
            // Pads only the bottom, the same as mode 0.
            case 2: {
                ArrayList<HashMap<String, Object>> liveChannels = MeccaMadinaLiveActivity.liveChannels;
                if (insets != null) {
                    int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
                    int systemWindowInsetRight = insets.getSystemWindowInsetRight();
                    int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
                    view.setPadding(0, 0, 0, systemWindowInsetBottom);
                    insets.consumeSystemWindowInsets();
                }
                return insets;
            }
            // Pads only the top. For example, a 24 px top inset gives (0, 24, 0, 0).
            case 3: {
                if (insets != null) {
                    int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
                    int systemWindowInsetRight = insets.getSystemWindowInsetRight();
                    int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
                    view.setPadding(0, systemWindowInsetTop, 0, 0);
                    insets.consumeSystemWindowInsets();
                }
                return insets;
            }
            default: {
                if (insets != null) {
                    int systemWindowInsetLeft = insets.getSystemWindowInsetLeft();
                    int systemWindowInsetRight = insets.getSystemWindowInsetRight();
                    int systemWindowInsetTop = insets.getSystemWindowInsetTop();
                    int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
                    view.setPadding(0, 0, 0, systemWindowInsetBottom);
                    insets.consumeSystemWindowInsets();
                }
                return insets;
            }
        }
    }
}
