package unnamed;

// Stand-in for Kotlin's Reflection as ReflectiveProperty reads it: the factory.
public final class ReflectionSupport {
    public static final Object factory = new Object();
}
