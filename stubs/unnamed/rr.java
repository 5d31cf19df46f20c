package unnamed;

// Stand-in for a merged R8 helper class (Kotlin listOf, Guava-style index and argument checks) with the members the copies call.
import java.util.Collections;
import java.util.List;

public final class rr {
    public static <T> List<T> D(T element) {
        return Collections.singletonList(element);
    }

    /** Guava's checkElementIndex: returns index when 0 <= index < size, else throws. */
    public static int n(int index, int size) {
        return com.google.common.base.Preconditions.checkElementIndex(index, size);
    }
}
