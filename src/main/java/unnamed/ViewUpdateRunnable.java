package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The type selects the action, and target must match it or the cast throws. 0 cancels a pending
 * DNS resolution, 1 requests layout on field f, and any other value invalidates the toolbar menu.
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
            case 0:
                DnsBackoffScheduler dnsBackoffScheduler = (DnsBackoffScheduler) obj;
                TaskScheduler.ScheduledHandle resolution = dnsBackoffScheduler.scheduledResolution;
                if (resolution != null) {
                    TaskScheduler.ScheduledTask task = resolution.task;
                    // Cancel only while the task is still pending
                    if (!task.started && !task.cancelled) {
                        resolution.cancel();
                    }
                }
                // The backoff is cleared whether or not a resolution was scheduled.
                dnsBackoffScheduler.backoff = null;
                return;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                int[][] stateSets = TextInputLayout.E0;
                textInputLayout.f.requestLayout();
                return;
            default:
                ((Toolbar) obj).invalidateMenu();
                return;
        }
    }
}
