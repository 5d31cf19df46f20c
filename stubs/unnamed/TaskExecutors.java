package unnamed;

// Stand-in for the JDK's Executors.DelegatedExecutorService as PlatformCompat.shutdownAndAwait reads it.
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {
    public static class DelegatingExecutor {
        public final ExecutorService delegate;

        public DelegatingExecutor(ExecutorService delegate) {
            this.delegate = delegate;
        }

        public void shutdown() {
            delegate.shutdown();
        }

        /**
         * Returns void here, while the JDK wrapper's shutdownNow returns the tasks that never
         * started.
         */
        public void shutdownNow() {
            delegate.shutdownNow();
        }
    }
}
