/*
 * Turns objects to and from JSON text using a Serializer. decode runs an ObjectDecoder over a
 * JsonReader and requires the whole input to be consumed. encode runs an ObjectEncoder into a
 * DialogBuilder whose char buffer comes from a shared pool. The options decide whether output is
 * indented, and DEFAULT_CODEC is one shared instance.
 */
package unnamed;

public abstract class JsonCodec {
    public static final JsonFormat DEFAULT_CODEC = new JsonFormat(new JsonOptions(false, false, false, false, true, "    ", "type", true), DefaultTypes.REGISTRY);
    public final JsonOptions options;
    public final TypeRegistry registry;
    public final BufferPool bufferPool = new BufferPool(26);

    public JsonCodec(JsonOptions options, TypeRegistry registry) {
        this.options = options;
        this.registry = registry;
    }

    public final Object decode(Serializer deserializationStrategy, String string) {
        JsonReader reader = new JsonReader(string);
        Object value = new ObjectDecoder(this, 1, reader, deserializationStrategy.getDescriptor()).decodeValue(deserializationStrategy);

        // read EOF
        int c = reader.peek();
        // After the value, the reader must be at the end-of-input token. Anything else is trailing
        // text and raises a syntax error that names the character before the reader's position.
        if (c != 10) {
            JsonReader.syntaxError(reader, "Expected EOF after parsing, but had " + string.charAt(reader.pos - 1) + " instead", 0, 6);
            throw null; // unreachable
        }

        return value;
    }

    public final String encode(Serializer serializer, Object value) {
        DialogBuilder builder = new DialogBuilder(5);

        // take a pooled char buffer if one is free
        char[] array;
        // The pool is shared across threads, so taking a buffer and lowering the pooled size by
        // that array's length happen under one lock.
        synchronized (CharBufferPool.LOCK) {
            CharArrayStack arrayDeque = CharBufferPool.POOL;
            char[] array2 = arrayDeque.isEmpty() ? null : (char[]) arrayDeque.removeLast();
            array = array2;
            if (array2 != null) {
                CharBufferPool.size -= array2.length;
            } else {
                array = null;
            }
        }
        // When the pool is empty, a fresh 128-char buffer is used instead.
        if (array == null) {
            array = new char[128];
        }
        builder.buffer = array;

        try {
            JsonWriter writer;
            JsonEncoder[] reuse = new JsonEncoder[AppUtils.slots(4).length];
            if (this.options.indentOutput) {
                writer = new IndentingJsonWriter(builder, this);
            } else {
                writer = new JsonWriter(builder);
            }
            new ObjectEncoder(writer, this, 1, reuse).encode(serializer, value);
            return builder.toString();
        } finally {
            // Runs even when encoding throws, so the builder is released on every path.
            builder.release();
        }
    }
}
