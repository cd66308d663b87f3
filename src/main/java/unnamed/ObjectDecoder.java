package unnamed;

/**
 * Reads values from JSON text through reader. mode is the read mode (1 top level); descriptor
 * describes the value being read.
 */
public final class ObjectDecoder implements ValueDecoder, StructureDecoder {
    public final JsonCodec codec;
    public final int mode;
    public final JsonReader reader;
    public final SerialDescriptor descriptor;

    public ObjectDecoder(JsonCodec codec, int mode, JsonReader reader, SerialDescriptor descriptor) {
        this.codec = codec;
        this.mode = mode;
        this.reader = reader;
        this.descriptor = descriptor;
    }

    public Object decodeValue(Serializer deserializer) {
        // The deserializer drives the read and calls back into this decoder.
        return deserializer.deserialize(this);
    }

    @Override
    public int decodeInt() {
        return this.reader.readInt();
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, Serializer deserializer, Object previous) {
        // The value is read from the current reader position; index and previous do not change
        // what is returned.
        return deserializer.deserialize(this);
    }
}
