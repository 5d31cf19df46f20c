package unnamed;

// Stand-in for Kotlin's KMutableList marker interface (kotlin.jvm.internal.markers).
public interface MutableListProvider {
}
