/*
 * Lazily gives each thread its own BoundThreadSession, cached in a ThreadLocal so that later calls
 * on that thread return the same object.
 */
package unnamed;

public final class SessionHolder {
    public static final ThreadLocal<ThreadSession> threadSessions = new ThreadLocal<>();

    public static ThreadSession current() {
        ThreadSession session = threadSessions.get();
        if (session == null) {
            session = new BoundThreadSession(Thread.currentThread());
            threadSessions.set(session);
        }
        return session;
    }
}
