package unnamed;

// Stand-in for Guava's Lists.newArrayListWithCapacity as IntSizedCollectionMap calls it.
import java.util.ArrayList;

public final class CollectionFactory {
    public static <E> ArrayList<E> create(int capacity) {
        return new ArrayList<>(capacity);
    }
}
