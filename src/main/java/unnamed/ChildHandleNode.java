/*
 * Links a child job to its parent in both directions. childCancelled forwards a child's
 * cancellation cause up to the parent job. invoke, called with the parent's cancellation, tells
 * the child through parentCancelled.
 */
package unnamed;

public final class ChildHandleNode extends CancelHandler implements ChildHandle {
    public final ChildJob childJob;

    public ChildHandleNode(ChildJob childJob) {
        this.childJob = childJob;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return this.getJob().cancelFromChild(cause);
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        this.childJob.parentCancelled(this.getJob());
    }
}
