package unnamed;

import java.nio.ByteBuffer;

/** A flatbuffers table: the buffer and the table's position in it. */
public final class FlatTable {
    public ByteBuffer buffer;
    public int position;

    public FlatTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The offset of a field from the table start, looked up in the table's vtable; 0 when the field is absent. */
    public int fieldOffset(int vtableOffset) {
        // The table's first int is a signed offset back to its vtable.
        int vtable = this.position - this.buffer.getInt(this.position);
        // The vtable's first short is its size in bytes; a slot past that size means the field is
        // absent.
        return vtableOffset < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + vtableOffset) : 0;
    }
}
