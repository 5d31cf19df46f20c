/*
 * Window insets listener that turns the system window insets into padding on the view it is
 * attached to. The mode fixed at construction picks the sides: mode 0 pads left and right, mode 1
 * pads the top, and any other value pads the bottom. Each call sets all four padding values, so
 * sides outside the chosen mode are reset to zero and any padding from the layout is overwritten.
 * Null insets leave the view untouched. The listener hands back the insets object it received.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.zaldafen.salafiapp.ManualLocationActivity;
import com.zaldafen.salafiapp.SalatTimeActivity;

public final class InsetsPaddingListener2 implements View.OnApplyWindowInsetsListener {
    public final int mode;

    public InsetsPaddingListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (this.mode) {
            case 0:
                WindowInsets windowInsets = insets;
                View view = v;
                int i = ManualLocationActivity.START_INDEX;
                if (windowInsets != null) {
                    int windowInsetLeft = insets.getSystemWindowInsetLeft();
                    int windowInsetRight = insets.getSystemWindowInsetRight();
                    int windowInsetTop = insets.getSystemWindowInsetTop();
                    int windowInsetBottom = insets.getSystemWindowInsetBottom();
                    // Example: left inset 40 and right inset 0 give padding (40, 0, 0, 0),
                    // replacing whatever top and bottom padding the view had before.
                    view.setPadding(windowInsetLeft, 0, windowInsetRight, 0);
                    windowInsets.consumeSystemWindowInsets();
                }
                return windowInsets;
            case 1:
                WindowInsets windowInsets2 = insets;
                View view2 = v;
                int end = SalatTimeActivity.START_INDEX;
                if (windowInsets2 != null) {
                    int windowInsetLeft2 = insets.getSystemWindowInsetLeft();
                    int windowInsetRight2 = insets.getSystemWindowInsetRight();
                    int windowInsetTop2 = insets.getSystemWindowInsetTop();
                    int windowInsetBottom2 = insets.getSystemWindowInsetBottom();
                    // With a status bar inset of 63, the view becomes (0, 63, 0, 0), so content
                    // starts below the bar.
                    view2.setPadding(0, windowInsetTop2, 0, 0);
                    windowInsets2.consumeSystemWindowInsets();
                }
                return windowInsets2;
            default:
                WindowInsets windowInsets3 = insets;
                View view3 = v;
                if (windowInsets3 != null) {
                    int windowInsetLeft3 = insets.getSystemWindowInsetLeft();
                    int windowInsetRight3 = insets.getSystemWindowInsetRight();
                    int windowInsetTop3 = insets.getSystemWindowInsetTop();
                    int windowInsetBottom3 = insets.getSystemWindowInsetBottom();
                    // Every mode value other than 0 and 1 falls here, so a mistyped mode silently
                    // pads the bottom.
                    view3.setPadding(0, 0, 0, windowInsetBottom3);
                    windowInsets3.consumeSystemWindowInsets();
                }
                return windowInsets3;
        }
    }
}
