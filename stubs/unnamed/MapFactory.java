package unnamed;

// Stand-in for Guava's Maps.newHashMapWithExpectedSize as IntSizedCollectionMap calls it.
import java.util.HashMap;

public final class MapFactory {
    public static <K, V> HashMap<K, V> create(int expectedSize) {
        return com.google.common.collect.Maps.newHashMapWithExpectedSize(expectedSize);
    }
}
