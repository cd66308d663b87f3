/*
 * Serves media reads from an in-memory byte buffer, and reports the buffer's limit as the size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override
    public final int readAt(long l, byte[] byArray, int n, int n2) {
        ByteBuffer byteBuffer = this.buffer;
        // Any offset at or past the limit returns -1, which signals end of data.
        if (l >= byteBuffer.limit()) {
            return -1;
        }
        ((Buffer) byteBuffer).position((int) l);
        // Example: with limit 100, offset 90 and a request for 20, only 10 bytes are copied and 10
        // is returned.
        int count = Math.min(n2, byteBuffer.remaining());
        byteBuffer.get(byArray, n, count);
        return count;
    }

    public ByteBufferMediaSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
