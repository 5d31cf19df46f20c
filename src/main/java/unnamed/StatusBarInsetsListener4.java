/*
 * Applies window insets as they arrive: the view this is attached to gets top padding, and the
 * help button's margins are recomputed from the current insets.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.zaldafen.salafiapp.R;

/**
 * Pads the status-bar view below the top inset and keeps the screen's help button
 * (floatingActionButton_help) 20 dp clear of the right and bottom insets. Mode 0 is
 * MeccaMadinaLiveActivity, 1 SocialInfoActivity; both are handled alike.
 */
public final class StatusBarInsetsListener4 implements View.OnApplyWindowInsetsListener {
    public final Activity activity;
    public final int mode;

    public StatusBarInsetsListener4(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (insets != null) {
            // Only the top inset becomes padding. Left, right and bottom padding are set to 0,
            // replacing any padding from the layout.
            view.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
            View helpButton = activity.findViewById(R.id.floatingActionButton_help);
            // A screen without the help button gets only the padding.
            if (helpButton != null) {
                // The cast assumes the button's parent gives it margin-carrying layout params.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) helpButton.getLayoutParams();
                // Margin = system inset + 20 dp, recomputed from scratch on every pass so margins
                // never stack. Example: if dpToPx gives 40 for 20 dp, a 48 px inset gives 88 px.
                params.rightMargin = insets.getSystemWindowInsetRight() + (int) AppUtils.dpToPx(activity.getApplicationContext(), 20);
                params.bottomMargin = insets.getSystemWindowInsetBottom() + (int) AppUtils.dpToPx(activity.getApplicationContext(), 20);
                helpButton.setLayoutParams(params);
            }
            insets.consumeSystemWindowInsets();
        }
        // Null insets are returned as they came, with nothing changed.
        return insets;
    }
}
