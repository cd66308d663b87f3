package unnamed;

import java.util.AbstractList;
import java.util.Collections;

/** Unmodifiable list; EMPTY_ITERATOR walks an empty one. */
public abstract class FrozenList extends AbstractList {
    /**
     * One shared, empty instance; sharing it is harmless because its mutators throw.
     */
    public static final FrozenListIterator EMPTY_ITERATOR = new FrozenListIterator(Collections.emptyListIterator());
}
