package unnamed;

/** Reads the elements of a structure. */
public interface StructureDecoder {
    /**
     * index is the element's position in descriptor; previous is the value already read for it, or
     * null.
     */
    Object decodeSerializableElement(SerialDescriptor descriptor, int index, Serializer deserializer, Object previous);
}
