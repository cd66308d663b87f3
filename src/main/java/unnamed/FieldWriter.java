package unnamed;

/**
 * Writes typed field values; some methods address a field through a schema and index, others
 * through a buffer and index.
 */
public interface FieldWriter {
   void flush(FieldSchema schema);

   ElementWriter getWriter(Buffer buffer, int index);

   boolean hasMessage(FieldSchema schema);

   void writeBoolean(FieldSchema schema, int index, boolean value);

   void writeByte(Buffer buffer, int index, byte value);

   void writeChar(Buffer buffer, int index, char value);

   void writeDouble(Buffer buffer, int index, double value);

   void writeFloat(FieldSchema schema, int index, float value);

   /**
    * Takes two ints plus a schema, unlike the other writers, which take schema or buffer first.
    */
   void writeInt(int first, int second, FieldSchema schema);

   void writeLong(FieldSchema schema, int index, long value);

   void writeObject(FieldSchema schema, int index, Message2 type, Object value);

   void writeRepeatedObject(FieldSchema schema, int index, Message2 type, Object value);

   void writeShort(Buffer buffer, int index, short value);

   void writeString(FieldSchema schema, int index, String value);
}
