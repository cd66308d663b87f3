package unnamed;

/** Writes values; a collection is written through the FieldWriter that beginCollection gives. */
public interface ValueEncoder {
    void encodeInt(int value);

    /**
     * Elements of the collection go through the returned writer, not through this encoder.
     */
    FieldWriter beginCollection(SerialDescriptor descriptor, int size);
}
