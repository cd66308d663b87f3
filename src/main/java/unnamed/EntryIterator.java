package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Iterates the values of an entry iterator; remove removes the entry. */
public final class EntryIterator implements Iterator {
    public final Iterator entries;

    public EntryIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        // Yields values only; each element from entries must be a Map.Entry.
        return ((Map.Entry) this.entries.next()).getValue();
    }

    @Override
    public void remove() {
        // Removes the whole entry behind the last value returned.
        this.entries.remove();
    }
}
