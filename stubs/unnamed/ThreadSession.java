package unnamed;

// Stand-in for the per-thread session type SessionHolder keeps; no member is called.
public class ThreadSession {
}
