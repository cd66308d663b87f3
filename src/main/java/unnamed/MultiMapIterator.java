package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/** Iterates every value of a MultiMap, key by key; remove keeps its count in step. */
public final class MultiMapIterator implements Iterator {
    public final MultiMap owner;
    public final Iterator keys;
    public Collection current;
    public Iterator values = Collections.emptyIterator();

    public MultiMapIterator(MultiMap owner) {
        this.owner = owner;
        // Walks the map's value collections; the keys themselves are never read.
        this.keys = owner.map.values().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.keys.hasNext() || this.values.hasNext();
    }

    @Override
    public Object next() {
        // Moves to the next key's collection only after the current one runs out.
        if (!this.values.hasNext()) {
            this.current = (Collection) this.keys.next();
            this.values = this.current.iterator();
        }
        return this.values.next();
    }

    // A key whose last value goes is dropped too.
    @Override
    public void remove() {
        this.values.remove();
        this.owner.count--;
        // keys.remove drops the current key, because keys last returned this collection.
        if (this.current.isEmpty()) {
            this.keys.remove();
        }
    }
}
