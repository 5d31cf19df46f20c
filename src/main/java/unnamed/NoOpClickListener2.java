package unnamed;

import android.view.View;

/**
 * Click listener whose onClick does nothing with the clicked view.
 */
public final class NoOpClickListener2 implements View.OnClickListener {
    @Override public void onClick(View v) {
        // No operation - do nothing when clicked
    }
}
