package unnamed;

/** Serializer of one type: writes a value through an encoder and reads it back through a decoder. */
public interface Serializer {
    void serialize(ValueEncoder encoder, Object value);

    Object deserialize(ValueDecoder decoder);

    /**
     * Must describe the same form that serialize writes and deserialize reads.
     */
    SerialDescriptor getDescriptor();
}
