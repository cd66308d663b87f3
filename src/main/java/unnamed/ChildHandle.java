package unnamed;

/** A parent's link to one child job (kotlinx ChildHandle). */
public interface ChildHandle {
    /** The child failed with cause; true if the parent handles it. */
    boolean childCancelled(Throwable cause);
}
