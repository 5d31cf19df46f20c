package unnamed;

/**
 * The Quran settings' download queue changed, as QueueChangedRunnable.
 */
public final class QueueRunnable extends QueueChangedRunnable {
}
