/*
 * Static wrapper letting a view accept stylus handwriting delegation through InputMethodManager,
 * plus an empty method.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class StylusHandwritingHelper {
    public static void acceptStylusDelegation(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }

    public static void doNothing() {
    }
}
