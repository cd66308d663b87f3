/*
 * Walks an IndexedMap's keys (kind 0) or values (kind 1), or an IndexedSet's elements (kind 2), by
 * index. position is the next index to read. size is taken at construction, so only removals made
 * through this iterator lower it. remove deletes the element just returned and steps back one
 * index, and each remove needs a fresh next first.
 */
package unnamed;

import java.util.Iterator;

public final class IndexIterator implements Iterator, CollectionMarker {
    public int kind;
    public int size;
    public boolean canRemove;
    public Object source;
    public int position;

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        int index;
        if (this.hasNext()) {
            index = this.position;
            Object object;
            switch (this.kind) {
                case 0: {
                    object = ((IndexedMap) this.source).keyAt(index);
                    break;
                }
                case 1: {
                    object = ((IndexedMap) this.source).valueAt(index);
                    break;
                }
                default: {
                    object = ((IndexedSet) this.source).elements[index];
                }
            }
            this.position = index += 1;
            this.canRemove = true;
            return object;
        }
        // Past the end, the error helper reports that no element is left.
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Example: after next returns index 2, position is 3; remove deletes index 2 and sets
            // position to 2, so the next call reads index 2 again.
            int index = this.position + -1;
            this.position = index;
            Object object = this.source;
            switch (this.kind) {
                case 0: {
                    ((IndexedMap) object).removeAt(index);
                    break;
                }
                case 1: {
                    ((IndexedMap) object).removeAt(index);
                    break;
                }
                default: {
                    ((IndexedSet) object).removeAt(index);
                }
            }
            this.size = this.size - 1;
            // Clearing the flag makes a second remove without a new next fail.
            this.canRemove = false;
        } else {
            StateChecks.illegalState("Call next() before removing an element.");
        }
    }

    /**
     * Both kinds keep the map as the source; only kind chooses between keys and values in next.
     */
    public IndexIterator(IndexedMap map, int n) {
        this(map.size);
        this.kind = n;
        switch (n) {
            case 0: {
                this.source = map;
                break;
            }
            default: {
                this.source = map;
            }
        }
    }

    public IndexIterator(IndexedSet set) {
        this(set.size);
        this.kind = 2;
        this.source = set;
    }

    /**
     * Sets only the size; kind stays 0 and source null until a caller sets them.
     */
    public IndexIterator(int size) {
        this.size = size;
    }
}
