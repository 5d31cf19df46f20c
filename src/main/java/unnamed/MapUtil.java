/*
 * Map helpers and view classes: hash-table sizing, equality and string forms for maps, and live
 * views whose operations write through to an underlying map. IteratorBackedMap subclasses supply
 * only entryIterator and receive an IteratorBackedEntrySet that routes size, membership and
 * removal back to them. TransformedMap is one such map and presents each source value through a
 * BiTransformer, while MapValues and KeySet view the values and keys of a map. MapValues and
 * MapEntrySet first try the inherited bulk operations; when those throw
 * UnsupportedOperationException, they redo the work through the backing map's own methods.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapUtil {
	/**
	 * Returns a hash-table capacity large enough for expectedSize entries at a 0.75 load factor: 2
	 * gives 3, 3 gives 4 and 12 gives 16. From 2^30 upward the result is Integer.MAX_VALUE, and
	 * values below 3 are first checked for being negative.
	 */
	public static int capacity(int expectedSize) {
		if (expectedSize < 3) {
			CollectPreconditions.checkNonnegative(expectedSize, "expectedSize");
			return expectedSize + 1;
		}
		if (expectedSize < 1073741824) {
			return (int) Math.ceil(expectedSize / 0.75);
		}
		return Integer.MAX_VALUE;
	}
	
	/**
	 * Returns true when both arguments are the same object, or when thisObject is a Map whose
	 * entry set equals thatMap's entry set. Any non-Map thisObject gives false.
	 */
	public static boolean mapsEqual(Object thisObject, Map thatMap) {
		if(thatMap == thisObject) {
			return true;
		} else if(!(thisObject instanceof Map)) {
			return false;
		}
		final var thisMap = (Map<?, ?>)thisObject;
		final Set<?> thisEntrySet = thisMap.entrySet();
		final Set<?> thatEntrySet = thatMap.entrySet();
		return thatEntrySet.equals(thisEntrySet);
	}
	
	public static String mapToString(Map<?, ?> map) {
		final int size = map.size();
		CollectPreconditions.checkNonnegative(size, "size");
		// Reserves 8 characters per entry, capped at 2^30, so 3 entries start with 24; the builder
		// still grows if needed. The output looks like {a=1, b=2}.
		final int capacity = (int)Math.min(8L * size, 0x40000000);
		
		final var sb = new StringBuilder(capacity);
		sb.append('{');
		boolean first = true;
		for(final var e : map.entrySet()) {
			// The separator goes before every entry except the first, so no trailing comma
			// appears.
			if(!first) {
				sb.append(", ");
			}
			first = false;
			sb.append(e.getKey())
			 .append('=')
			 .append(e.getValue());
		}
		sb.append('}');
		return sb.toString();
	}
	
	/**
	 * Base map that creates its entry-set and values views on first request and returns the same
	 * objects afterwards. The cache fields are transient, so the cached views are not serialized.
	 */
	public static abstract class CachingMap<K, V> extends AbstractMap<K, V> {
		public transient MapViews.HashMapBase.EntrySetImpl entrySetCache;
		public transient MapValues valuesCache;
		
		@Override
		public final Set<Map.Entry<K, V>> entrySet() {
			final var es = entrySetCache;
			if (es == null) {
				// This cast assumes the concrete class is a MapViews.HashMapBase; any other
				// subclass throws ClassCastException on its first entrySet call.
				final var h = (MapViews.HashMapBase)this;
				return (entrySetCache = h.new EntrySetImpl());
			} else {
				return (Set<Map.Entry<K, V>>) (Set) es;
			}
		}
		
		@Override
		public final Collection<V> values() {
			var vs = valuesCache;
			if (vs == null) {
				vs = new MapValues(this);
				valuesCache = vs;
			}
			return vs;
		}
	}

	/**
	 * Live view of source in which every read passes the value through function. Nothing is
	 * cached, so changes to source show at once and the function runs again on each access.
	 */
	public static final class TransformedMap<K, V1, V2> extends IteratorBackedMap<K, V2> {
		public final Map<K, V1> source;
		public final BiTransformer<? super K, ? super V1, V2> function;
		
		public TransformedMap(
				Map<K, V1> source,
				BiTransformer<? super K, ? super V1, V2> function
		) {
			this.source = Objects.requireNonNull(source);
			this.function = function;
		}
		
		/**
		 * Wraps the source's entry iterator in a TransformIterator, with function adapted by
		 * FunctionWrapper. Iteration over entrySet goes through this method.
		 */
		@Override
		public final Iterator<Map.Entry<K, V2>> entryIterator() {
			final Iterator<Map.Entry<K, V1>> sourceIterator = source.entrySet()
				.iterator();
			final FunctionWrapper adapter = new FunctionWrapper(
				function
			);
			final Iterator<Map.Entry<K, V2>> entryIterator = (Iterator<Map.Entry<K, V2>>) (Iterator) new TransformIterator(
				sourceIterator,
				adapter
			);
			return entryIterator;
		}
		
		@Override
		public final void clear() {
			source.clear();
		}
		
		@Override
		public final boolean containsKey(Object key) {
			return source.containsKey(key);
		}
		
		@Override
		public final V2 get(Object key) {
			final var v1 = source.get(key);
			// source.get returns null both for a missing key and for a key mapped to null, and
			// containsKey tells them apart. So {a=null} still yields transform("a", null), while
			// an absent key yields null without calling function.
			if(v1 != null || source.containsKey(key)) {
				final var v2 = function.transform((K)key, v1);
				return v2;
				
			} else {
				return null;
			}
		}
		
		@Override
		public final Set<K> keySet() {
			// This returns source's own key set, so removing a key from it removes the entry from
			// source.
			return source.keySet();
		}
		
		@Override
		public final V2 remove(Object key) {
			// The removed source value is transformed before it is returned, so the caller gets
			// the value as the map presented it.
			if(source.containsKey(key)) {
				final var v1 = source.remove(key);
				final var v2 = function.transform((K)key, v1);
				return v2;
				
			} else {
				return null;
			}
		}
		
		@Override
		public final int size() {
			return source.size();
		}
		
		@Override
		public final Collection<V2> values() {
			return new MapValues<>(this);
		}
	}
	
	/**
	 * Receives the key as well as the value, so a transformation can depend on the entry's key.
	 */
	public interface BiTransformer<K, V1, V2> {
		V2 transform(K key, V1 value);
	}
	
	/**
	 * Key-set view whose contains, isEmpty and size read the map directly.
	 */
	public static class KeySet<K, V> extends Sets.ImprovedAbstractSet<K> {
		public final Map<K, V> map;
		
		public KeySet(Map<K, V> map) {
			this.map = Objects.requireNonNull(map);
		}
		
		@Override
		public final boolean contains(Object e) {
			return map.containsKey(e);
		}
		
		@Override
		public final boolean isEmpty() {
			return map.isEmpty();
		}
		
		@Override
		public final int size() {
			return map.size();
		}
	}

	/**
	 * Values view of a map: each query goes to the map, and iteration adapts the map's entry
	 * iterator through ValueIterator.
	 */
	public static final class MapValues<K, V> extends AbstractCollection<V> {
		public final AbstractMap<K, V> map;
		
		public MapValues(AbstractMap<K, V> map) {
			this.map = map;
		}
		
		@Override
		public final void clear() {
			map.clear();
		}
		
		@Override
		public final boolean contains(Object v) {
			return map.containsValue(v);
		}
		
		@Override
		public final boolean isEmpty() {
			return map.isEmpty();
		}
		
		@Override
		public final Iterator<V> iterator() {
			final var mapIterator = map.entrySet().iterator();
			final var iterator = (Iterator<V>) new ValueIterator(mapIterator);
			return iterator;
		}
		
		@Override
		public final boolean remove(Object v) {
			// The inherited remove works through the iterator's remove. If that is unsupported,
			// the fallback removes the first entry whose value matches using map.remove, then
			// returns at once so the loop never advances past the change.
			try {
				return super.remove(v);
				
			} catch(UnsupportedOperationException uoe) {
				for(final var entry : map.entrySet()) {
					if(Objects2.equal(v, entry.getValue())) {
						map.remove(entry.getKey());
						return true;
					}
				}
				return false;
			}
		}
		
		@Override
		public final boolean removeAll(Collection<?> c) {
			try {
				return super.removeAll(Objects.requireNonNull(c));
				
			} catch (UnsupportedOperationException uoe) {
				// Matching keys are gathered first and removed afterwards through keySet, so the
				// map isn't changed while its entries are being iterated.
				final Set<K> keysToRemove = new HashSet<>();
				for(final var entry : map.entrySet()) {
					if(c.contains(entry.getValue())) {
						keysToRemove.add(entry.getKey());
					}
				}
				return map.keySet().removeAll(keysToRemove);
			}
		}
		
		@Override
		public final boolean retainAll(Collection<?> c) {
			try {
				return super.retainAll(Objects.requireNonNull(c));
				
			} catch (UnsupportedOperationException uoe) {
				// Keeps the entries whose values are in c by retaining their keys; for example,
				// {a=1, b=2} with c=[1] keeps only a.
				final Set<K> keysToRetain = new HashSet<>();
				for (final var entry : map.entrySet()) {
					if(c.contains(entry.getValue())) {
						keysToRetain.add(entry.getKey());
					}
				}
				return map.keySet().retainAll(keysToRetain);
			}
		}
		
		@Override
		public final int size() {
			return map.size();
		}
	}
	
	/**
	 * Subclasses supply only entryIterator. AbstractMap's size calls entrySet().size(), which
	 * MapEntrySet sends back to backingMap().size(), so a subclass must override size or the call
	 * never ends.
	 */
	public static abstract class IteratorBackedMap<K, V> extends AbstractMap<K, V> {
		public abstract Iterator<Map.Entry<K, V>> entryIterator();
		
		@Override
		public void clear() {
			// Clears by handing a fresh entry iterator to Iterators.clear; TransformedMap
			// overrides this to clear its source directly.
			Iterators.clear(entryIterator());
		}
		
		@Override
		public final Set<Map.Entry<K, V>> entrySet() {
			// A new view object is built on each call; it holds no state beyond the map.
			return new IteratorBackedEntrySet<>(this);
		}
	}
	
	/**
	 * Entry-set view that defines size, emptiness, membership and removal in terms of backingMap.
	 */
	public static abstract class MapEntrySet<K, V> extends Sets.ImprovedAbstractSet<Map.Entry<K, V>> {
		public abstract Map<K, V> backingMap();
		
		@Override
		public final void clear() {
			backingMap().clear();
		}
		
		@Override
		public boolean contains(Object o) {
			if (o instanceof Map.Entry<?, ?>) {
				final var entry = (Map.Entry<?, ?>)o;
				final Object key = entry.getKey();
				final Map<K, V> map = backingMap();
				Objects.requireNonNull(map);
				// Keys of the wrong type, or null keys, can make get throw ClassCastException or
				// NullPointerException; such keys are treated as absent.
				Object valueInMap = null;
				try {
					valueInMap = map.get(key);
				} catch (ClassCastException | NullPointerException ignored) {}
				
				// The mapped value must equal the entry's value, and a null match counts only when
				// the key is present. So entry (k, null) is contained in {k=null} but not in an
				// empty map.
				if (!Objects2.equal(valueInMap, entry.getValue())) {
					return false;
					
				} else if(valueInMap != null || backingMap().containsKey(key)) {
					return true;
					
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		
		@Override
		public final boolean isEmpty() {
			return backingMap().isEmpty();
		}
		
		@Override
		public boolean remove(Object o) {
			// Only an exact match of key and value removes anything. The removal goes through the
			// key set, so the whole mapping for that key disappears.
			if (contains(o) && o instanceof Map.Entry<?, ?>) {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>)o;
				return backingMap().keySet().remove(entry.getKey());
			} else {
				return false;
			}
		}
		
		@Override
		public final boolean removeAll(Collection<?> c) {
			try {
				return Sets.removeAllImpl(this, Objects.requireNonNull(c));
				
			} catch (UnsupportedOperationException xxx) {
				boolean result = false;
				for (final var entry : c) {
					result |= remove(entry);
				}
				return result;
			}
		}
		
		@Override
		public final boolean retainAll(Collection<?> c) {
			try {
				return super.retainAll(Objects.requireNonNull(c));
				
			} catch (UnsupportedOperationException xxx) {
				// Collects the keys of the entries of c that this set contains, into a set sized
				// for c.size() elements; the backing key set then keeps only those keys.
				final Set<K> keysToRetain = new HashSet<>(capacity(c.size()));
				for (final var e : c) {
					if (contains(e) && e instanceof Map.Entry<?, ?>) {
						final var entry = (Map.Entry<?, ?>)e;
						keysToRetain.add((K)entry.getKey());
					}
				}
				return backingMap().keySet()
					.retainAll(keysToRetain);
			}
		}
		
		@Override
		public final int size() {
			return backingMap().size();
		}
	}
}
