package unnamed;

// Stand-in for the storage dependency ServiceDependencies holds; no member is called.
public interface Storage {
}
