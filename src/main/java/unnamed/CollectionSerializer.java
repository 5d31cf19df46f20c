/*
 * Decodes a collection into a builder that the subclass supplies. Each element index the decoder
 * reports goes to readElement until the decoder signals the end. The structure is then closed and
 * build turns the builder into the result. collectionIterator and collectionSize are left to
 * subclasses and are not used here.
 */
package unnamed;

import java.util.Iterator;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionSerializer<Element, Collection, Builder> implements DeserializationStrategy<Collection> {
    @Override
    public Collection deserialize(Decoder decoder) {
        Builder builder = createBuilder();
        // The size is read once before decoding starts. With 2 items already in the builder,
        // decoded index 0 is read as index 2.
        int builderSize = getBuilderSize(builder);
        CompositeDecoder beginStructure = decoder.beginStructure(getDescriptor());
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
            // -1 marks the end of the structure
            if (decodeElementIndex == -1) {
                break;
            }
            // Decoded indices are offset by the elements already in the builder
            readElement(beginStructure, decodeElementIndex + builderSize, builder);
        }
        beginStructure.endStructure(getDescriptor());
        return build(builder);
    }

    public abstract Builder createBuilder();

    public abstract int getBuilderSize(Builder builder);

    public abstract Iterator<Element> collectionIterator(Collection collection);

    public abstract int collectionSize(Collection collection);

    public abstract void readElement(CompositeDecoder compositeDecoder, int index, Object builder);

    public abstract Collection build(Builder builder);
}
