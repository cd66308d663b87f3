package unnamed;

import java.io.IOException;

/** okhttp Http2Stream: one stream of a connection and how many bytes it may still send. */
public final class Http2Stream {
    public final int id;
    public final Http2Connection connection;
    /** Starts at the peer's initial window size (settings slot 7). */
    public long writeWindow;
    /** What the stream was closed with (okhttp ErrorCode ordinal + 1); 0 while open. */
    public int errorCode;
    public IOException errorException;

    public Http2Stream(int id, Http2Connection connection) {
        this.id = id;
        this.connection = connection;
        this.writeWindow = connection.settings.getSlot7OrDefault();
    }

    /** Closes once: wakes waiting writers, leaves the connection and resets the stream on the wire. */
    public void close(int errorCode, IOException cause) throws IOException {
        synchronized (this) {
            // Only the first close counts. Later calls return without a second reset frame.
            if (this.errorCode != 0) {
                return;
            }
            this.errorCode = errorCode;
            this.errorException = cause;
            // Wakes threads waiting on this stream.
            notifyAll();
        }
        synchronized (connection) {
            // Removed under the connection lock after the stream lock is released, so the two are
            // never held together here.
            connection.streams.remove(id);
        }
        // Written outside both locks. errorCode must be at least 1, since the writer sends one
        // less.
        connection.writer.rstStream(id, errorCode);
    }
}
