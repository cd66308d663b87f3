package unnamed;

/** Base of values that carry an int position. */
public abstract class IndexedBase {
    public final int position;

    /**
     * The position is fixed once built and is read through the public field.
     */
    public IndexedBase(int position) {
        this.position = position;
    }
}
