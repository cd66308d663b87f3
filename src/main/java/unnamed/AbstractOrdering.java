package unnamed;

import java.util.Comparator;

/** Base of the comparators that order elements; the int is not used. */
public abstract class AbstractOrdering implements Comparator {
    /**
     * The int is ignored, so subclasses may pass any value.
     */
    public AbstractOrdering(int unused) {
    }
}
