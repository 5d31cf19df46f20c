package unnamed;

// Stand-in for the listener type ListenerRegistry holds; no member is called.
public interface Listener {
}
