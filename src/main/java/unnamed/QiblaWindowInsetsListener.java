/*
 * Window-insets listener for QiblaCompassActivity: it pads the view's top by the system top inset,
 * moves the help button clear of the right and bottom insets plus 20 dp each, then calls
 * consumeSystemWindowInsets and returns the insets object it was given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.zaldafen.salafiapp.QiblaCompassActivity;

public final class QiblaWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final QiblaCompassActivity activity;

    public QiblaWindowInsetsListener(QiblaCompassActivity qiblaCompassActivity) {
        this.activity = qiblaCompassActivity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int i = QiblaCompassActivity.INITIAL_VALUE;
        // Null insets are returned as they came, with no padding or margin change.
        if (windowInsets != null) {
            // Left, right and bottom padding are set to 0, replacing whatever the view had.
            view.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, 0);
            // The margin step is skipped when the help button has not been set.
            if (this.activity.helpButton != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.activity.helpButton.getLayoutParams();
                // For example a 48 px right inset plus a 40 px result from dpToPx gives an 88 px
                // margin.
                marginLayoutParams.rightMargin = windowInsets.getSystemWindowInsetRight() + ((int) AppUtils.dpToPx(this.activity.getApplicationContext(), 20));
                marginLayoutParams.bottomMargin = windowInsets.getSystemWindowInsetBottom() + ((int) AppUtils.dpToPx(this.activity.getApplicationContext(), 20));
                this.activity.helpButton.setLayoutParams(marginLayoutParams);
            }
            windowInsets.consumeSystemWindowInsets();
        }
        return windowInsets;
    }
}
