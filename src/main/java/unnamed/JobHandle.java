package unnamed;

/** A job that its children can cancel. */
public interface JobHandle {
    /** Cancels this job because a child failed with cause; true if this job handles the cause. */
    boolean cancelFromChild(Throwable cause);
}
