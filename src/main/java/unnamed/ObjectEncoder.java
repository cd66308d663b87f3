/*
 * Emits JSON text through one shared JsonWriter. encode hands this encoder to a Serializer, which
 * calls encodeInt for a bare value or beginCollection to open an array. The array encoder starts
 * each element with element(), then prints the value; flush closes the array. Every encoder in one
 * reuse array shares the writer, so calls must follow the nesting of the value being written.
 */
package unnamed;

/**
 * Writes values as JSON through writer; a collection becomes a JSON array of its elements. mode is
 * the write mode (1 top level, 2 inside an array); reuse holds encoders kept per mode.
 */
public final class ObjectEncoder implements ValueEncoder, FieldWriter, JsonEncoder {
    public final JsonWriter writer;
    public final JsonCodec codec;
    public final int mode;
    /**
     * Indexed by mode. Slot 2 is filled lazily by beginCollection and shared by every encoder
     * holding the same array.
     */
    public final JsonEncoder[] reuse;

    public ObjectEncoder(JsonWriter writer, JsonCodec codec, int mode, JsonEncoder[] reuse) {
        this.writer = writer;
        this.codec = codec;
        this.mode = mode;
        this.reuse = reuse;
    }

    public void encode(Serializer serializer, Object value) {
        serializer.serialize(this, value);
    }

    @Override
    public void encodeInt(int value) {
        this.writer.print(Integer.toString(value));
    }

    @Override
    public FieldWriter beginCollection(SerialDescriptor descriptor, int size) {
        this.writer.print('[');
        this.writer.indent();
        // Created once per reuse array; later collections, nested ones included, get the same
        // mode-2 encoder back.
        if (this.reuse[2] == null) {
            this.reuse[2] = new ObjectEncoder(this.writer, this.codec, 2, this.reuse);
        }
        return (FieldWriter) this.reuse[2];
    }

    /** Starts element index: a comma before all but the first. */
    private void element(int index) {
        // Index 0 gets no comma, so writeInt(0, 1, d) then writeInt(1, 2, d) inside a collection
        // yields [1,2].
        if (index > 0) {
            this.writer.print(',');
        }
        this.writer.nextItem();
    }

    private void element(int index, String text) {
        element(index);
        this.writer.print(text);
    }

    @Override
    public void flush(SerialDescriptor schema) {
        // When writingFirst is false, nextItem runs before the closing bracket; writingFirst is
        // then cleared whatever its value.
        this.writer.unIndent();
        if (!this.writer.writingFirst) {
            this.writer.nextItem();
        }
        this.writer.writingFirst = false;
        this.writer.print(']');
    }

    @Override
    public ValueEncoder getWriter(SerialDescriptor buffer, int index) {
        element(index);
        return this;
    }

    @Override
    public boolean hasMessage(SerialDescriptor schema) {
        // Answers from the codec's encodeDefaults option alone; the descriptor is not looked at.
        return this.codec.options.encodeDefaults;
    }

    @Override
    public void writeBoolean(SerialDescriptor schema, int index, boolean value) {
        element(index, String.valueOf(value));
    }

    @Override
    public void writeByte(SerialDescriptor buffer, int index, byte value) {
        element(index, String.valueOf(value));
    }

    @Override
    public void writeChar(SerialDescriptor buffer, int index, char value) {
        // A char is written as a one-character JSON string, so a becomes "a" with the same
        // escaping.
        writeString(buffer, index, String.valueOf(value));
    }

    @Override
    public void writeDouble(SerialDescriptor buffer, int index, double value) {
        element(index, String.valueOf(value));
    }

    @Override
    public void writeFloat(SerialDescriptor schema, int index, float value) {
        element(index, String.valueOf(value));
    }

    /** first is the element index, second its value. */
    @Override
    public void writeInt(int first, int second, SerialDescriptor schema) {
        // Unlike the other writers, the descriptor comes last: writeInt(2, 7, d) appends ,7.
        element(first, String.valueOf(second));
    }

    @Override
    public void writeLong(SerialDescriptor schema, int index, long value) {
        element(index, String.valueOf(value));
    }

    @Override
    public void writeObject(SerialDescriptor schema, int index, Serializer type, Object value) {
        element(index);
        // No quotes are added here; the serializer writes the value back through this encoder, so
        // a nested list opens its own [ after the separator.
        type.serialize(this, value);
    }

    @Override
    public void writeRepeatedObject(SerialDescriptor schema, int index, Serializer type, Object value) {
        // A null value becomes the literal null, so the serializer is only ever called with a
        // non-null value.
        if (value == null) {
            element(index, "null");
        } else {
            writeObject(schema, index, type, value);
        }
    }

    @Override
    public void writeShort(SerialDescriptor buffer, int index, short value) {
        element(index, String.valueOf(value));
    }

    /** Quoted, with quote, backslash and control characters escaped. */
    @Override
    public void writeString(SerialDescriptor schema, int index, String value) {
        element(index);
        this.writer.print('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                this.writer.print('\\');
                this.writer.print(c);
            } else if (c < 0x20) {
                this.writer.print(String.format("\\u%04x", (int) c));
            } else {
                this.writer.print(c);
            }
        }
        this.writer.print('"');
    }
}
