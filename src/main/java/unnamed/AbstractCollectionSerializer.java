/*
 * Serializes a collection by taking its size and element iterator from the subclass, opening a
 * collection encoder with that size, writing each element at its index through elementSerializer,
 * and flushing. Decoding reads one element at an index with the same serializer and hands it to
 * setElement along with the builder.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractCollectionSerializer extends BaseSerializer {

    public final Serializer elementSerializer;
    @Override
    public void decodeElement(StructureDecoder decoder, int index, Object builder) {
        this.setElement(index, builder, decoder.decodeSerializableElement(this.getDescriptor(), index, this.elementSerializer, null));
    }

    public abstract void setElement(int index, Object builder, Object element);
    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        int size = this.collectionSize(value);
        SerialDescriptor descriptor = this.getDescriptor();
        FieldWriter composite = encoder.beginCollection(descriptor, size);
        Iterator iterator = this.elementIterator(value);

        for(int i = 0; i < size; ++i) {
                        composite.writeObject(this.getDescriptor(), i, this.elementSerializer, iterator.next());
        }

        composite.flush(descriptor);
    }


    public AbstractCollectionSerializer(Serializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }
}
