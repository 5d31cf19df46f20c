/*
 * Immutable two-way map whose entries sit in one flat array that it shares with its inverse. The
 * main constructor builds one lookup table over the keys and one over the values with
 * BiMapTables.buildTable, and it throws if either table reports a duplicate. It then creates the
 * inverse through the second constructor, which reuses the same entries with variant 1. Lookups,
 * the entry set and the values view all pass the variant to BiMapTables, so one array answers both
 * directions.
 */
package unnamed;

public final class ArrayBackedBiMap<K, V> extends BaseImmutableBiMap<K, V> {
    public static final ArrayBackedBiMap<Object, Object> EMPTY =
            new ArrayBackedBiMap<>();

    /**
     * Table for the side this map looks up by: the key table for the forward map, the value table
     * for its inverse. It is null in EMPTY.
     */
    public final transient Object keyTable;

    /**
     * The same array object is held by a map and its inverse; only the variant tells them apart.
     */
    public final transient Object[] entries;

    // 0 for the forward map, 1 for its inverse.
    public final transient int variant;

    public final transient int size;

    public final transient ArrayBackedBiMap<V, K> inverse;

    public ArrayBackedBiMap(Object[] entries, int size) {
        this.entries = entries;
        this.size = size;
        this.variant = 0;
        int tableSize;
        // Only two or more entries get a sized table; with zero or one entry, tableSize 0 is
        // passed to buildTable.
        if (size >= 2) {
            tableSize = HashSizing.chooseTableSize(size);
        } else {
            tableSize = 0;
        }
        // An array result holds the duplicate entry that made the table fail.
        Object keyTable = BiMapTables.buildTable(entries, size, tableSize, 0);
        if (keyTable instanceof Object[]) {
            throw ((ImmutableMapBase.Builder.DuplicateEntry) ((Object[]) keyTable)[2]).toException();
        }
        this.keyTable = keyTable;
        // The value side is checked as well, so two keys mapping to equal values also fail here,
        // after the key check has passed.
        Object valueTable = BiMapTables.buildTable(entries, size, tableSize, 1);
        if (valueTable instanceof Object[]) {
            throw ((ImmutableMapBase.Builder.DuplicateEntry) ((Object[]) valueTable)[2]).toException();
        }
        // Passing this lets the inverse return this same object from inverse(), so
        // map.inverse().inverse() == map.
        this.inverse = new ArrayBackedBiMap<>(valueTable, entries, size, this);
    }

    /**
     * Takes a table that the first constructor has already built and checked, so it repeats no
     * duplicate test; it always sets variant 1.
     */
    public ArrayBackedBiMap(
        Object keyTable,
        Object[] entries,
        int size,
        ArrayBackedBiMap<V, K> inverse) {
        this.keyTable = keyTable;
        this.entries = entries;
        this.variant = 1;
        this.size = size;
        this.inverse = inverse;
    }

    public ArrayBackedBiMap() {
        this.keyTable = null;
        this.entries = new Object[0];
        this.variant = 0;
        this.size = 0;
        // The empty map is its own inverse; the unchecked cast is needed because K and V may
        // differ.
        this.inverse = (ArrayBackedBiMap<V, K>) this;
    }

    @Override
    public final V get(Object key) {
        // The variant picks which column of the shared entries is matched against key and which is
        // returned.
        Object result = BiMapTables.lookup(this.entries, this.size, this.variant, this.keyTable, key);
        return (V) (result == null ? null : result);
    }

    @Override
    public final BiMapTables.EntrySetView<K, V> createEntrySet() {
        return new BiMapTables.EntrySetView<K, V>(this, this.entries, this.variant, this.size);
    }

    @Override
    public final BiMapTables.ListBackedView<K, V> createValues() {
        return new BiMapTables.ListBackedView<>(this, new BiMapTables.ArrayListView(this.entries, this.variant, this.size));
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ArrayBackedBiMap inverse() {
        return this.inverse;
    }
}
