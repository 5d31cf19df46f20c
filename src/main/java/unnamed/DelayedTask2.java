/*
 * Declares a task that can be scheduled to run after a delay given in milliseconds, or cancelled.
 */
package unnamed;

public interface DelayedTask2 {
    void cancel();

    void schedule(long delayMillis);
}
