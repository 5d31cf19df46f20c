/*
 * Callback interface for start and stop of a subject, with a shared instance that ignores both
 * events.
 */
package unnamed;

public interface EventListener {
    void onStart(EventSubject subject);

    void onStop(EventSubject subject);

    public static final class NoOpEventListener implements EventListener {
        public static final NoOpEventListener INSTANCE = new NoOpEventListener();

        @Override
        public final void onStart(EventSubject subject) {
            // null check only
            subject.getClass();
        }

        @Override
        public final void onStop(EventSubject subject) {}
    }
}
