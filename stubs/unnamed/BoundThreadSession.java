package unnamed;

// Stand-in for the session bound to one thread that SessionHolder creates: its constructor.
public class BoundThreadSession extends ThreadSession {
    public final Thread thread;

    public BoundThreadSession(Thread thread) {
        this.thread = thread;
    }
}
