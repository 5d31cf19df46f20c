package unnamed;

// Stand-in for the option key type MediaEventSink.setOption takes; no member is called.
public class Option<T> {
}
