package unnamed;

/** Logger of a LogSession: records messages with their time and reports the session. */
public interface EventLogger {
    /**
     * The unit of timestamp is whatever the caller uses.
     */
    void record(String message, long timestamp);

    void report(String session);
}
