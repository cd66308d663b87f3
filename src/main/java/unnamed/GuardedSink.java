package unnamed;

import java.io.IOException;

/** OkHttp's FaultHidingSink: a write failure is not thrown; it is reported once to the callback and later writes are dropped. */
public final class GuardedSink extends OutputSink {
    public final OutputSink sink;
    public final CacheCallback onError;
    public boolean failed;

    public GuardedSink(OutputSink sink, CacheCallback onError) {
        this.sink = sink;
        this.onError = onError;
    }

    @Override
    public void write(int b) {
        // A single byte takes the array path, so the failed check applies to it too.
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int offset, int count) {
        // After the first failure every write is dropped, so writes call onError at most once.
        if (failed) {
            return;
        }
        try {
            sink.write(bytes, offset, count);
        } catch (IOException e) {
            fail();
        }
    }

    @Override
    public void close() {
        // Close always reaches the wrapped sink, even after a failed write.
        try {
            sink.close();
        } catch (IOException e) {
            fail();
        }
    }

    private void fail() {
        failed = true;
        onError.run();
    }
}
