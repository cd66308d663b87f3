package unnamed;

/** A child of an action menu view, which tells whether it wants dividers beside it. */
public interface Touchable {
    /**
     * Asked about the child's leading side; hasDividerAfter covers the trailing side.
     */
    boolean hasDividerBefore();

    boolean hasDividerAfter();
}
