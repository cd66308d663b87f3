package unnamed;

/** A job that is cancelled with its parent (kotlinx ChildJob). */
public interface ChildJob {
    /**
     * Called with the parent when the parent starts cancelling.
     */
    void parentCancelled(JobHandle parent);
}
