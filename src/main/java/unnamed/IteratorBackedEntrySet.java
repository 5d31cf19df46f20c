/*
 * Entry-set view of an IteratorBackedMap: each iterator call takes a fresh iterator from the map's
 * entryIterator, and the inherited MapEntrySet methods reach the same map through backingMap.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class IteratorBackedEntrySet<K, V> extends MapUtil.MapEntrySet<K, V> {
	public final MapUtil.IteratorBackedMap<K, V> outer;

	public IteratorBackedEntrySet(MapUtil.IteratorBackedMap<K, V> outer) {
		super();
		this.outer = outer;
	}

	@Override
	public final Map<K, V> backingMap() {
		return outer;
	}

	@Override
	public final Iterator<Map.Entry<K, V>> iterator() {
		return outer.entryIterator();
	}
}
