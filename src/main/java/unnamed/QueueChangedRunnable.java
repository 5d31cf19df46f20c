/*
 * run does nothing. The class is not final because QueueRunnable extends it.
 */
package unnamed;

/**
 * The settings' download queue has changed. The settings download one file at a time, so the
 * progress dialog shows nothing for it.
 */
public class QueueChangedRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
