package unnamed;

// Stand-in for Kotlin's KMutableCollection marker interface (kotlin.jvm.internal.markers).
public interface MutableCollectionProvider {
}
