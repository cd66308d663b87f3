package unnamed;

/** A logging session; its logger records what LogRunnable hands on. */
public class LogSession {
    public final EventLogger logger;

    /**
     * The logger is final, so it stays fixed for the session's lifetime.
     */
    public LogSession(EventLogger logger) {
        this.logger = logger;
    }
}
