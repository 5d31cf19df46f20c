/*
 * Maps non-overlapping ranges to values, storing each range in a TreeMap keyed by its lower Cut,
 * with a RangeEntry that holds the range and its value. put trims or splits the stored entries so
 * a new range overrides whatever it covers. getEntry finds the range that contains a point through
 * a floor lookup. RangeMapView exposes the entries as a map whose lookups need an exact range.
 * equals and hashCode both go through that view, so two mappings match when their range-to-value
 * pairs match.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class RangeMapImpl<K extends Comparable, V> implements RangeMapping<K, V> {
    /**
     * The key is each range's lower Cut and the value is its RangeEntry; put keeps the stored
     * ranges disjoint, which the floor lookup in getEntry relies on.
     */
    public final TreeMap entries = new TreeMap<>();

    public final class RangeMapView extends MapSupport.IteratorBackedMap<Range<K>, V> {
        public final Iterable<Map.Entry<Range<K>, V>> entrySet;

        public RangeMapView(Collection collection) {
            this.entrySet = collection;
        }

        @Override
        public final boolean containsKey(Object obj) {
            return get(obj) != null;
        }

        @Override
        public final Iterator<Map.Entry<Range<K>, V>> entryIterator() {
            return this.entrySet.iterator();
        }

        @Override
        public final V get(Object obj) {
            if (obj instanceof Range) {
                Range range = (Range) obj;
                // A range matches only if an entry starts at the same lower cut and its stored
                // range is equal; a range that lies inside a wider entry returns null.
                RangeEntry rangeEntry = (RangeEntry) RangeMapImpl.this.entries.get(range.lowerBound);
                if (rangeEntry != null && rangeEntry.range.equals(range)) {
                    return (V) rangeEntry.value;
                }
            }
            return null;
        }

        @Override
        public final int size() {
            return RangeMapImpl.this.entries.size();
        }
    }

    @Override
    public final Map<Range<K>, V> asMapOfRanges() {
        return new RangeMapView(this.entries.values());
    }

    /**
     * floorEntry picks the entry with the greatest lower cut not above Cut.Below(value); with
     * disjoint ranges, only that entry can contain the value. Returns that RangeEntry, or null.
     */
    public final Map.Entry getEntry(Long value) {
        Cut.Below below = new Cut.Below<>(value);
        Map.Entry floorEntry = this.entries.floorEntry(below);
        if (floorEntry != null) {
            Range range = ((RangeEntry) floorEntry.getValue()).range;
            // The floor entry holds the value only if its range contains it
            if (range.lowerBound.isLessThan(value) && !range.upperBound.isLessThan(value)) {
                return (Map.Entry) floorEntry.getValue();
            }
        }
        return null;
    }

    /**
     * An empty range, one whose bounds are equal, is ignored. Otherwise a null value fails at
     * v.getClass() with NullPointerException before the map changes.
     */
    public final void put(Range<K> range, V v) {
        Cut<K> lower = range.lowerBound;
        Cut upper = range.upperBound;
        if (!lower.equals(upper)) {
            v.getClass();
            TreeMap map = this.entries;
            if (!lower.equals(upper)) {
                // Split an entry that starts below the new range and reaches into it
                Map.Entry belowStart = map.lowerEntry(lower);
                if (belowStart != null) {
                    Range overlapped = ((RangeEntry) belowStart.getValue()).range;
                    Cut overlappedUpper = overlapped.upperBound;
                    if (overlappedUpper.compareTo(lower) > 0) {
                        if (overlappedUpper.compareTo(upper) > 0) {
                            // Example, with cuts ordered 0 < 3 < 5 < 10: when [0,10)→A is stored,
                            // putting [3,5)→B adds [5,10)→A here and [0,3)→A below, which replaces
                            // the key-0 entry; the new entry then lands between them.
                            putEntry(upper, overlappedUpper, (V) ((RangeEntry) belowStart.getValue()).value);
                        }
                        putEntry(overlapped.lowerBound, lower, (V) ((RangeEntry) belowStart.getValue()).value);
                    }
                }
                // Keep the part of an entry that reaches past the new range's end
                Map.Entry belowEnd = map.lowerEntry(upper);
                if (belowEnd != null) {
                    Range endRange = ((RangeEntry) belowEnd.getValue()).range;
                    if (endRange.upperBound.compareTo(upper) > 0) {
                        putEntry(upper, endRange.upperBound, (V) ((RangeEntry) belowEnd.getValue()).value);
                    }
                }
                // subMap excludes upper, so the leftover entry just keyed at upper survives, while
                // every entry starting inside the new range is removed.
                map.subMap(lower, upper).clear();
            }
            map.put(lower, new RangeEntry<>(range, v));
        }
    }

    public final void putEntry(Cut<K> lower, Cut<K> upper, V v) {
        // Overwrites any entry already keyed at the same lower cut.
        RangeEntry rangeEntry = new RangeEntry<>(new Range(lower, upper), v);
        this.entries.put(lower, rangeEntry);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RangeMapping) {
            return asMapOfRanges().equals(((RangeMapping) obj).asMapOfRanges());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMapOfRanges().hashCode();
    }

    @Override
    public final String toString() {
        return this.entries.values().toString();
    }

    public static final class RangeEntry<K extends Comparable, V> extends BaseMapEntry {
        public final Range<K> range;
        public final V value;

        public RangeEntry(Range<K> range, V value) {
            super(0);
            this.range = range;
            this.value = value;
        }

        @Override
        public final Object getKey() {
            return range;
        }

        @Override
        public final V getValue() {
            return value;
        }

        // Never completes: always throws NullPointerException
        public RangeEntry() {
            super();
            throw null;
        }
    }
}
