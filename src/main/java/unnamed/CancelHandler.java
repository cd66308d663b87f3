package unnamed;

/**
 * Node on a job's completion list (kotlinx JobNode): invoke runs when the job completes, or as
 * soon as it starts cancelling when isOnCancelling is true.
 */
public abstract class CancelHandler {
    /**
     * Null until its owner assigns the job.
     */
    public JobHandle job;

    public final JobHandle getJob() {
        return this.job;
    }

    public boolean isOnCancelling() {
        return false;
    }

    public abstract void invoke(Throwable cause);
}
