package unnamed;

// Stand-in for Kotlin's Continuation under its R8 name; no member is called.
public interface nr<T> {
}
