/*
 * Encodes and decodes maps as a flat run of elements in which each entry takes two consecutive
 * indices: the key at an even index and its value right after it. Keys always go through the
 * shared map key serializer, and values go through the serializer passed in. serialize writes the
 * entries in iterator order inside one structure. readElement runs once per key index and expects
 * the decoder to return the next index for the value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class MapSerializer<Key, Value, Collection, Builder extends Map<Key, Value>> extends CollectionLikeSerializer<Map.Entry<? extends Key, ? extends Value>, Collection, Builder> {
   public final Serializer<Value> valueSerializer;

   public MapSerializer(Serializer valueSerializer) {
      super();
      this.valueSerializer = valueSerializer;
   }

   // Reads the key at the given index and its value from the element right after it.
   @Override
   public final void readElement(ElementDecoder decoder, int index, Object builder) {
      Map map = (Map)builder;
      // The cast assumes every concrete subclass is MapSerializerImpl; any other subclass throws
      // ClassCastException here.
      MapSerializerImpl self = (MapSerializerImpl)this;
      MapKeySerializer keySerializer = MapKeySerializer.INSTANCE;
      MapDescriptor descriptor = self.descriptor;
      Object key = decoder.decodeSerializableElement(descriptor, index, keySerializer, null);
      int valueIndex = decoder.decodeElementIndex(descriptor);
      // For key index 4 the value must arrive at 5. Any other index, such as 7, fails with a
      // message naming both indices.
      if (valueIndex == index + 1) {
         boolean containsKey = map.containsKey(key);
         Serializer<Value> valueSerializer = this.valueSerializer;
         // If the key is already present and the value kind is not primitive, the existing value
         // is passed in so the decoder can merge into it. Otherwise the value is decoded fresh and
         // replaces any old one, so a duplicate key keeps a single entry.
         map.put(key,
               containsKey && !(valueSerializer.getDescriptor().getKind() instanceof PrimitiveKind)
                     ? decoder.decodeSerializableElement(descriptor, valueIndex, valueSerializer, MapValues.getValue(key, map))
                     : decoder.decodeSerializableElement(descriptor, valueIndex, valueSerializer, null));
      } else {
         Requirements.fail(Strings.concat(index, valueIndex, "Value must follow key in a map, index for key: ", ", returned index for value: "));
      }
   }

   @Override
   public final void serialize(Encoder encoder, Collection value) {
      collectionSize(value);
      MapSerializerImpl self = (MapSerializerImpl)this;
      Encoder streamEncoder = (StreamingEncoder)encoder;
      MapDescriptor descriptor = self.descriptor;
      StructureEncoder structure = streamEncoder.beginStructure(descriptor);
      Iterator iterator = collectionIterator(value);
      int index = 0;
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Object key = entry.getKey();
         Object entryValue = entry.getValue();
         // For the third entry the key is written at 4 and the value at 5, and index then moves on
         // to 6.
         int valueIndex = index + 1;
         structure.encodeSerializableElement(descriptor, index, MapKeySerializer.INSTANCE, key);
         index += 2;
         structure.encodeSerializableElement(descriptor, valueIndex, valueSerializer, entryValue);
      }
      structure.endStructure(descriptor);
   }
}
