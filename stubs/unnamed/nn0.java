package unnamed;

// Stand-in for Kotlin's KMutableProperty under its R8 name; no member is called.
public interface nn0 {
}
