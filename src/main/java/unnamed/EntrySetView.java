/*
 * Base entry collection that forwards clear, contains, remove and size to the backing map of a
 * KeyValueMap.Entries, so a subclass of any other type fails these casts with ClassCastException.
 * contains and remove accept only Map.Entry arguments. They split the entry into key and value and
 * match both against the map; any other object gives false.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Map;

public abstract class EntrySetView<K, V> extends AbstractCollection<Map.Entry<K, V>> {
    @Override
    public final void clear() {
        ((KeyValueMap.Entries) this).map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            KeyValueMap.Entries entries = (KeyValueMap.Entries) this;
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            return entries.map.containsEntry(key, value);
        }
        return false;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof Map.Entry) {
            KeyValueMap.Entries entries = (KeyValueMap.Entries) this;
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            return entries.map.remove(key, value);
        }
        return false;
    }

    @Override
    public final int size() {
        return ((KeyValueMap.Entries) this).map.size();
    }
}
