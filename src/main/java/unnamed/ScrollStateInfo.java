package unnamed;

/** A panel content's scroll state. */
public interface ScrollStateInfo {
}
