package unnamed;

// Stand-in for the clock dependency ServiceDependencies holds; no member is called.
public interface Notifier {
}
