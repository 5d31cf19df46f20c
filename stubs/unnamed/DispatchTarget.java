package unnamed;

// Stand-in for the target type Dispatcher.dispatch takes; no member is called.
public interface DispatchTarget {
}
