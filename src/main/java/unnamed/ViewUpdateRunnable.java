package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Whatever the type, target must be a Toolbar (or the cast throws) and its menu is invalidated.
 */
public final class ViewUpdateRunnable implements Runnable {

    public final Object target;
    public final int type;

    public ViewUpdateRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            default:
                ((Toolbar) obj).invalidateMenu();
                return;
        }
    }
}
