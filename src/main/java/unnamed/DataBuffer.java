package unnamed;

import java.io.EOFException;

/** okio Buffer: bytes read off a connection and held until a task consumes them. */
public final class DataBuffer {
    private final byte[] data;
    private int position;

    public DataBuffer(byte[] data) {
        this.data = data;
    }

    public void skip(long byteCount) throws EOFException {
        // Compared as a long before the cast, so a very large count throws rather than overflowing
        // position.
        if (byteCount > data.length - position) {
            throw new EOFException();
        }
        position += (int) byteCount;
    }
}
