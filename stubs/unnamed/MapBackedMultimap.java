/*
 * No emptiness check, unlike Guava's constructor, which rejects a non-empty map.
 */
package unnamed;

// Stand-in for Guava's AbstractMapBasedMultimap, which IntSizedCollectionMap extends: its constructor and createCollection.
import java.util.Collection;
import java.util.Map;

public abstract class MapBackedMultimap<K, V> {
    public final Map<K, Collection<V>> map;

    public MapBackedMultimap(Map<K, Collection<V>> map) {
        this.map = map;
    }

    public abstract Collection<V> createCollection();
}
