package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the values that a LazyMap keeps in its arrays; kind 2 is the values kind. */
public final class LazyValueIterator implements Iterator {
    public final LazyMap map;
    public final int kind;
    public int index;

    public LazyValueIterator(LazyMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        // Checks only the arrays' size, so it sees nothing once entries have moved to the built
        // map.
        return this.index < this.map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Gives values[index] in array order, starting at index 0.
        return this.map.values[this.index++];
    }
}
