/*
 * Supplies MapBackedMultimap with its backing HashMap, sized for 12 keys, and with one ArrayList
 * per key whose initial capacity is expectedSize.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;

public final class IntSizedCollectionMap<K, V> extends MapBackedMultimap<Object, Object> {
   /**
    * Passed to Lists.newArrayListWithCapacity for each new value collection.
    */
   public transient int expectedSize = 2;

   public IntSizedCollectionMap() {
      super(Maps.newHashMapWithExpectedSize(12));
   }

   @Override
   public final Collection createCollection() {
      return Lists.newArrayListWithCapacity(this.expectedSize);
   }
}
