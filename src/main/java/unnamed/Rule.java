package unnamed;

/** Placement rule of a GridSettings. */
public enum Rule {
    /**
     * The only constant, so any non-null Rule is DEFAULT.
     */
    DEFAULT
}
