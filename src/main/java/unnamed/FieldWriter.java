/*
 * Declares a sink for structured values: every write call pairs a SerialDescriptor with an int
 * position and a typed value. Objects go through a Serializer, and getWriter yields a ValueEncoder
 * for one position.
 */
package unnamed;

public interface FieldWriter {
   void flush(SerialDescriptor schema);

   ValueEncoder getWriter(SerialDescriptor buffer, int index);

   boolean hasMessage(SerialDescriptor schema);

   void writeBoolean(SerialDescriptor schema, int index, boolean value);

   void writeByte(SerialDescriptor buffer, int index, byte value);

   void writeChar(SerialDescriptor buffer, int index, char value);

   void writeDouble(SerialDescriptor buffer, int index, double value);

   void writeFloat(SerialDescriptor schema, int index, float value);

   /**
    * Unlike the other writers, writeInt takes its two ints first and the descriptor last.
    */
   void writeInt(int first, int second, SerialDescriptor schema);

   void writeLong(SerialDescriptor schema, int index, long value);

   void writeObject(SerialDescriptor schema, int index, Serializer type, Object value);

   void writeRepeatedObject(SerialDescriptor schema, int index, Serializer type, Object value);

   void writeShort(SerialDescriptor buffer, int index, short value);

   void writeString(SerialDescriptor schema, int index, String value);
}
