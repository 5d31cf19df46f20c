package unnamed;

// Stand-in for Okio's Source as ForwardingCloseable wraps it: getState and close.
public interface ReadSource {
    SourceState getState();

    void close();
}
