package unnamed;

/** Work kept for later; process() does it. */
public interface PendingWork {
    /**
     * Does the kept work; when and on which thread is up to the caller.
     */
    void process();
}
