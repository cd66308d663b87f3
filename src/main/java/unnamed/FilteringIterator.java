/*
 * Reads source lazily. hasNext pulls elements only until predicate accepts one, stores it in
 * nextElement and sets ready. next hands that element over and empties the slot. remove is
 * Iterator's default, which throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Read-only iterator over the elements of source that predicate accepts. */
public final class FilteringIterator implements Iterator {
    public final Iterator source;
    public final ObjectPredicate predicate;
    public boolean ready;
    public Object nextElement;

    public FilteringIterator(Iterator source, ObjectPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        // Once ready is set the loop stops, so repeated hasNext calls consume nothing more.
        // Elements the predicate rejects are read from source and dropped.
        while (!this.ready && this.source.hasNext()) {
            Object element = this.source.next();
            if (this.predicate.apply(element)) {
                this.nextElement = element;
                this.ready = true;
            }
        }
        return this.ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.ready = false;
        Object element = this.nextElement;
        // Clearing the slot stops the iterator from keeping a reference to an element it has
        // already returned.
        this.nextElement = null;
        return element;
    }
}
