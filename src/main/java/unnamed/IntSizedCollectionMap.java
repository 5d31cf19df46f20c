package unnamed;

import java.util.Collection;

public final class IntSizedCollectionMap<K, V> extends MapBackedMultimap<Object, Object> {
   /**
    * Passed to CollectionFactory for each new value collection.
    */
   public transient int expectedSize = 2;

   public IntSizedCollectionMap() {
      super(MapFactory.create(12));
   }

   @Override
   public final Collection createCollection() {
      return CollectionFactory.create(this.expectedSize);
   }
}
