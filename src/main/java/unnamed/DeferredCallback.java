package unnamed;

/** A callback run later: execute() runs it. */
public abstract class DeferredCallback implements Runnable {
    /**
     * Runs on the calling thread; a null callback throws NullPointerException.
     */
    public static void execute(DeferredCallback callback) {
        callback.run();
    }
}
