package unnamed;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * okhttp Http2Writer: writes HTTP/2 frames (a 9-byte header: 24-bit length, type, flags, stream id;
 * then the payload). Error codes arrive as okhttp's ErrorCode ordinal + 1 (0 stands for none), so the
 * code on the wire is one less.
 */
public final class Http2Writer implements Closeable {
    private final DataOutputStream sink;
    private boolean closed;

    public Http2Writer(OutputStream out) {
        this.sink = new DataOutputStream(out);
    }

    /** PING (type 6) with its two payload ints; flag 1 marks a reply to the peer's ping. */
    public synchronized void ping(boolean ack, int payload1, int payload2) throws IOException {
        // Length 8 for the two ints, on stream 0.
        frameHeader(0, 8, 6, ack ? 1 : 0);
        sink.writeInt(payload1);
        sink.writeInt(payload2);
        sink.flush();
    }

    /** RST_STREAM (type 3) ends one stream with an error code. */
    public synchronized void rstStream(int streamId, int errorCode) throws IOException {
        frameHeader(streamId, 4, 3, 0);
        // The wire code is errorCode minus 1. For example, 1 is sent as 0.
        sink.writeInt(errorCode - 1);
        sink.flush();
    }

    public void writeReset(int streamId, int errorCode) throws IOException {
        rstStream(streamId, errorCode);
    }

    /** Acknowledges the peer's settings: an empty SETTINGS (type 4) frame with flag 1. */
    public synchronized void applySettings(SlotTable peerSettings) throws IOException {
        frameHeader(0, 0, 4, 1);
        sink.flush();
    }

    /** GOAWAY (type 7): the last stream the connection handled and why it stops. */
    public synchronized void goAway(int lastStreamId, int errorCode) throws IOException {
        frameHeader(0, 8, 7, 0);
        sink.writeInt(lastStreamId);
        sink.writeInt(errorCode - 1);
        sink.flush();
    }

    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        // After close() every frame fails before any byte is written.
        if (closed) {
            throw new IOException("closed");
        }
        // A 24-bit big-endian length. writeByte keeps the low 8 bits of each shift, so 8 is
        // written as 00 00 08.
        sink.writeByte(length >>> 16);
        sink.writeByte(length >>> 8);
        sink.writeByte(length);
        sink.writeByte(type);
        sink.writeByte(flags);
        // The reserved top bit of the stream id is always cleared.
        sink.writeInt(streamId & 0x7fffffff);
    }

    @Override
    public synchronized void close() throws IOException {
        closed = true;
        sink.close();
    }
}
