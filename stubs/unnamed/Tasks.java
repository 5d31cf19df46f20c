package unnamed;

// Stand-in for the logger dependency ServiceDependencies holds; no member is called.
public interface Tasks {
}
