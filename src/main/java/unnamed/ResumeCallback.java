package unnamed;

/** Runs when a waiter that was given the lock is cancelled before it runs: the lock is freed. */
public class ResumeCallback implements CancelCallback {
    public final ResumeOwner owner;
    public final ContinuationDelegate waiter;

    public ResumeCallback(ResumeOwner owner, ContinuationDelegate waiter) {
        this.owner = owner;
        this.waiter = waiter;
    }

    @Override
    public void invoke(Throwable cause) {
        // Frees the lock by clearing owner; cause is not used.
        ResumeOwner.ownerUpdater.set(this.owner, null);
    }
}
