package unnamed;

/** Reads the elements of a structure. */
public interface StructureDecoder {
    Object decodeSerializableElement(SerialDescriptor descriptor, int index, Message2 deserializer, Object previous);
}
