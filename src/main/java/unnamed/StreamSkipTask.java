/*
 * A named task that discards a fixed number of bytes from a buffer for one stream, then resets
 * that stream on the connection and drops it from the connection's current push requests.
 */
package unnamed;

import java.io.IOException;

public final class StreamSkipTask extends NamedTask {
  public final Http2Connection connection;
  public final int byteCount;
  public final int streamId;
  public final DataBuffer source;

  public StreamSkipTask(String name, Http2Connection connection, int streamId, DataBuffer source, int byteCount, boolean finished) {
    super(name, true);
    this.connection = connection;
    this.streamId = streamId;
    this.source = source;
    this.byteCount = byteCount;
  }

  @Override // unnamed.NamedTask
  public final long runOnce() {
    try {
      FallbackProviderFactory fallbackProviderFactory = this.connection.providerFactory;
      DataBuffer source = this.source;
      int byteCount = this.byteCount;
      fallbackProviderFactory.getClass();
      source.skip(byteCount);
      // The reset with code 9 is written only after the skip; an IOException from skipping or
      // writing ends the task silently and leaves the stream in currentPushRequests.
      this.connection.writer.writeReset(this.streamId, 9);
      // Synchronized on the connection, which guards currentPushRequests.
      synchronized (this.connection) {
        this.connection.currentPushRequests.remove(this.streamId);
      }
    } catch (IOException ignored) {
    }
    return -1L;
  }
}
