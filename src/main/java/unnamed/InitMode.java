package unnamed;

/** How a lazy value is made safe for threads. */
public enum InitMode {
    /**
     * Three modes; how each is applied is up to the lazy value's code.
     */
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
