package unnamed;

/**
 * A Quran settings download failed: its progress dialog closes, as AllDoneRunnable.
 */
public final class ErrorRunnable extends AllDoneRunnable {
    public ErrorRunnable(Object listener, int kind) {
        super(listener, kind);
    }
}
