package unnamed;

// Stand-in for Kotlin's KCallable; no member is called.
public interface ReflectedCallable {
}
