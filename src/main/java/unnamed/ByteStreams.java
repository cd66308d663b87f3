/*
 * Reads a whole InputStream into one byte array by filling a queue of growing chunks and then
 * packing them into an array of the exact length read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {

    static {
        new NullOutputStream();
    }

    /**
     * i is the total byte count, and only the last chunk used may be partly filled. Example: 300
     * bytes read into chunks of 128 and 512 leave remaining at 172, so the first chunk's 128 bytes
     * are copied and then 172 bytes of the second at offset 128. A first chunk already holding
     * exactly i bytes is returned without copying.
     */
    public static byte[] joinChunks(int i, ArrayDeque<byte[]> chunks) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = chunks.remove();
        if (first.length == i) {
            return first;
        }
        int remaining = i - first.length;
        byte[] result = Arrays.copyOf(first, i);
        while (remaining > 0) {
            byte[] next = chunks.remove();
            int min = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, i - remaining, min);
            remaining -= min;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
        // Starts at 128 bytes, because highestOneBit(0) is 0; the sizes then run 128, 512, 2048,
        // 8192, 16384 and double from there.
        int min = Math.min(8192, Math.max( 128, Integer.highestOneBit( 0) * 2));
        int i = 0;
        while (i < 2147483639) {
            int chunkSize = Math.min(min, 2147483639 - i);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int filled = 0;
            while (filled < chunk.length) {
                int read = inputStream.read(chunk, filled, chunk.length - filled);
                if (read == -1) {
                    return joinChunks(i, chunks);
                }
                filled += read;
                i += read;
            }
            // chunks grow fourfold while small, then double
            int factor = min >= 4096 ? 2 : 4;
            // Multiplied as a long so the product cannot wrap around before it is converted back
            // to int.
            long grown = (long) min * factor;
            min = Ints.saturatedCast(grown);
        }
        // The total has reached the 2147483639-byte cap, so any further byte means the stream
        // cannot fit in one array.
        if (inputStream.read() != -1) {
             throw new OutOfMemoryError("input is too large to fit in a byte array");
       }
        return joinChunks(2147483639, chunks);
    }
}
