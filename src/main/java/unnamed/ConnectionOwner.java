package unnamed;

/** okhttp Http2Connection.ReaderRunnable: reads a connection's frames and hands them to tasks. */
public final class ConnectionOwner {
    /**
     * The connection whose frames are read, fixed at construction.
     */
    public final Http2Connection connection;

    public ConnectionOwner(Http2Connection connection) {
        this.connection = connection;
    }
}
