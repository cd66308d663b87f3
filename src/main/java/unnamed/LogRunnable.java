/*
 * A deferred logging task that captures a session, a message and a timestamp; when run, it records
 * the message with that timestamp in the session's logger and then reports the session's string
 * form.
 */
package unnamed;

public final class LogRunnable implements Runnable {
    public final LogSession owner;

    public final String message;

    public final long timestamp;

    public LogRunnable(LogSession owner, String message, long timestamp) {
        this.owner = owner;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        LogSession session = this.owner;
        EventLogger logger = session.logger;
        logger.record(this.message, this.timestamp);
        logger.report(session.toString());
    }
}
