/*
 * The map is a plain field here, where Guava's Entries calls an abstract multimap() and builds
 * size, contains and remove on it.
 */
package unnamed;

// Stand-in for Guava's Multimaps.Entries (the entry view over a Multimap), which EntrySetView casts itself to.
import com.google.common.collect.Multimap;

public final class KeyValueMap {
    public abstract static class Entries<K, V> extends EntrySetView<K, V> {
        public Multimap<K, V> map;
    }
}
