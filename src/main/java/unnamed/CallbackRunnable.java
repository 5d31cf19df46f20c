/*
 * Holds a listener and a kind for a sura download. run does nothing, so posting it has no effect
 * on the screen.
 */
package unnamed;

/**
 * A file has been added to the sura download. Nothing on screen changes for it: the dialog's
 * counters follow onQueueChanged and onProgress.
 */
public final class CallbackRunnable implements Runnable {
    public final Object listener;
    public final int kind;

    public CallbackRunnable(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
