package unnamed;

/** Serializer of one type: writes a value through an encoder and reads it back through a decoder. */
public interface Message2 {
    void serialize(ValueEncoder encoder, Object value);

    Object deserialize(ValueDecoder decoder);

    SerialDescriptor getDescriptor();
}
