/*
 * Subclass that adds nothing; running it shows the settings screen's progress dialog.
 */
package unnamed;

/**
 * The Quran settings' download has started, as StartedRunnable.
 */
public final class StartRunnable extends StartedRunnable {
    public StartRunnable(Object listener, int kind) {
        super(listener, kind);
    }
}
