/*
 * Reacts to touch-exploration changes: when exploration turns on while the behavior's field j
 * equals 1, it calls the behavior's a(view) with the stored view. Turning exploration off does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final HideBottomViewOnScrollBehavior behavior;
    public final View view;

    public TouchExplorationListener(HideBottomViewOnScrollBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        if (enabled && behavior.j == 1) {
            behavior.a(view);
        }
    }
}
