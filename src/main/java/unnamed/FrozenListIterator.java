/*
 * Wraps a ListIterator. Every move and index query goes to source, so the cursor is source's own.
 * remove, set and add throw UnsupportedOperationException and leave source untouched.
 */
package unnamed;

import java.util.ListIterator;

/** Read-only list iterator: it moves through the list it wraps, and its mutators throw. */
public final class FrozenListIterator implements ListIterator {
    public final ListIterator source;

    public FrozenListIterator(ListIterator source) {
        this.source = source;
    }

    @Override public boolean hasNext() { return this.source.hasNext(); }
    @Override public Object next() { return this.source.next(); }
    @Override public boolean hasPrevious() { return this.source.hasPrevious(); }
    @Override public Object previous() { return this.source.previous(); }
    /**
     * Indexes come from source. After two next() calls on a fresh iterator, nextIndex is 2 and
     * previousIndex is 1.
     */
    @Override public int nextIndex() { return this.source.nextIndex(); }
    @Override public int previousIndex() { return this.source.previousIndex(); }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
