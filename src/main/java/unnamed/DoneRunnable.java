/*
 * Marks the end of all Quran settings downloads and reuses AllDoneRunnable's closing step.
 */
package unnamed;

/**
 * The Quran settings' downloads are done: the progress dialog closes, as AllDoneRunnable.
 */
public final class DoneRunnable extends AllDoneRunnable {
    public DoneRunnable(Object listener, int kind) {
        super(listener, kind);
    }
}
