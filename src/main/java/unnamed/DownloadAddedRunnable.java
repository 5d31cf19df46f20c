/*
 * Marks a newly added Quran settings download and reuses StartedRunnable's showing step.
 */
package unnamed;

/**
 * A Quran settings download was added: its progress dialog shows, as StartedRunnable.
 */
public final class DownloadAddedRunnable extends StartedRunnable {
    public DownloadAddedRunnable(Object listener, int kind) {
        super(listener, kind);
    }
}
