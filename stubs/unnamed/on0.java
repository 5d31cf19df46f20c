package unnamed;

// Stand-in for Kotlin's KProperty under its R8 name; no member is called.
public interface on0 {
}
