package unnamed;

// Stand-in for Kotlin's KProperty under its R8 name, as ValueGetter takes it; no member is called.
public interface xn0<V> {
}
