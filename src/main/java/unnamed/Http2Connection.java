package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** okhttp Http2Connection: one connection's open streams, the peer's settings, push bookkeeping and frame writer. */
public final class Http2Connection {
    /** okhttp Http2Connection.Listener: told of each new stream and of the peer's settings. */
    public interface Listener {
        void onStream(Http2Stream stream) throws IOException;

        void onSettings(Http2Connection connection, SlotTable settings);
    }

    public final String connectionName;
    public final Http2Writer writer;
    public final Listener listener;
    public final TaskRunner taskRunner;
    /** okhttp PushObserver: pushed streams are refused, so their data is skipped and reset. */
    public final FallbackProviderFactory providerFactory;
    /**
     * Open streams by id. Guarded by this connection, which Http2Stream also locks to remove
     * itself.
     */
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();
    /** Ids of pushed streams still being handled; guarded by this connection. */
    public final Set<Integer> currentPushRequests = new LinkedHashSet<>();
    public SlotTable settings = new SlotTable();

    public Http2Connection(String connectionName, OutputStream out, Listener listener, TaskRunner taskRunner, FallbackProviderFactory pushObserver) {
        this.connectionName = connectionName;
        this.writer = new Http2Writer(out);
        this.listener = listener;
        this.taskRunner = taskRunner;
        this.providerFactory = pushObserver;
    }

    public void failConnection(int connectionCode, int streamCode, IOException cause) {
        close(connectionCode, streamCode, cause);
    }

    /** Tells the peer (GOAWAY with connectionCode), closes every open stream with streamCode, then the writer. */
    public void close(int connectionCode, int streamCode, IOException cause) {
        Http2Stream[] open;
        int lastStreamId = 0;
        synchronized (this) {
            // Streams are copied under the lock and closed outside it, because each close takes
            // locks and writes a frame.
            open = streams.values().toArray(new Http2Stream[0]);
            for (Http2Stream stream : open) {
                // GOAWAY names the highest open stream id, or 0 when none are open.
                lastStreamId = Math.max(lastStreamId, stream.id);
            }
        }
        try {
            // A failed GOAWAY does not stop the streams or the writer from being closed.
            writer.goAway(lastStreamId, connectionCode);
        } catch (IOException ignored) {
        }
        for (Http2Stream stream : open) {
            try {
                // A stream's reset write may fail once the writer is broken. The loop still closes
                // the rest.
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
        try {
            // Closed last, after the streams have written their resets. Any write after this
            // throws.
            writer.close();
        } catch (IOException ignored) {
        }
    }
}
