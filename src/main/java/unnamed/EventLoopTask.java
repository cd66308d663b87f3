package unnamed;

/** Task for a dispatcher's queue (kotlinx scheduling Task). */
public abstract class EventLoopTask implements Runnable {
    /**
     * Both fields are plain, not volatile; other threads need outside ordering to see changes.
     */
    public long submissionTime;
    public boolean blocking;

    public EventLoopTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
