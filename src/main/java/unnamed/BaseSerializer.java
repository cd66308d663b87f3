package unnamed;

import java.util.Iterator;

/** Base of the collection serializers: how big a collection is, its elements, and how one is read. */
public abstract class BaseSerializer implements Serializer {

    /**
     * Returns how many elements the collection holds.
     */
    public abstract int collectionSize(Object collection);

    public abstract Iterator elementIterator(Object collection);

    /**
     * Reads one element, the index-th, from decoder into builder.
     */
    public abstract void decodeElement(StructureDecoder decoder, int index, Object builder);
}
