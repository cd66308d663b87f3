/*
 * Presents one of three map-like sources as a live collection of its values, with behavior chosen
 * by kind: 0 for a MultiMap, 1 for a LazyMap, and any other value for a BackingMap. Size,
 * iteration and clear read or change the source directly. For the BackingMap kind, contains,
 * isEmpty, remove, removeAll and retainAll go through the map. When the iterator rejects removal,
 * they fall back to finding entries by value and removing their keys.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapCollectionView extends AbstractCollection {
    public final int kind;
    public final Object source;

    /**
     * Always uses the BackingMap kind.
     */
    public MapCollectionView(BackingMap source) {
        super();
        kind = 2;
        this.source = source;
    }

    /**
     * kind must match the runtime type of source, because every method casts source according to
     * kind.
     */
    public MapCollectionView(int kind, Serializable source) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MultiMapIterator((MultiMap) this.source);
            case 1:
                LazyMap lazyMap = (LazyMap) this.source;
                Map map = lazyMap.getMap();
                // Iterates the materialized map's values when present; otherwise it walks the lazy
                // source through LazyValueIterator.
                return map != null ? map.values().iterator() : new LazyValueIterator(lazyMap, 2);
            default:

                final BackingMap backingMap = (BackingMap)this.source;
                // Wraps the backing map's entry iterator; remove below falls back when this
                // iterator rejects removal.
                return new EntryIterator(backingMap.entrySet().iterator());
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Reads the stored count rather than walking the values.
                return ((MultiMap) this.source).count;
            case 1:
                return ((LazyMap) this.source).size();
            default:
                return ((BackingMap) this.source).entries.size();
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 2:
                return ((BackingMap) this.source).isEmpty();
            default:
                // The other kinds rely on AbstractCollection testing size() == 0.
                return super.isEmpty();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((MultiMap) this.source).clearEntries();
                return;
            case 1:
                ((LazyMap) this.source).clear();
                return;
            default:
                ((BackingMap) this.source).clear();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Each value of the multimap's map view is itself a collection, so obj counts as
                // present if any of them contains it.
                Iterator it = ((MapCollectionView) ((MultiMap) this.source).asMap().values()).iterator();
                while (it.hasNext()) {
                    if (((Collection) it.next()).contains(obj)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((BackingMap) this.source).containsValue(obj);
            default:

                // The LazyMap kind scans through the iterator using equals.
                return super.contains(obj);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 2:
                final BackingMap backingMap = (BackingMap) this.source;
                try {

                    // AbstractCollection.remove finds obj through the iterator and calls the
                    // iterator's remove. If that throws UnsupportedOperationException, the
                    // fallback removes the first entry whose value equals obj by its key, so only
                    // one entry goes even when several share the value.
                    return super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    Iterator it = backingMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (DefaultTypes.areEqual(obj, entry.getValue())) {
                            backingMap.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:

                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2:
                final BackingMap backingMap = (BackingMap) this.source;
                try {
                    // Throws NullPointerException on a null collection before anything is removed.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Keys are gathered first and removed afterward, so the entry set is not
                    // changed while it is being iterated.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return backingMap.keySet().removeAll(hashSet);
                }
            default:

                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2:
                final BackingMap backingMap = (BackingMap) this.source;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Collects the keys whose values are in the collection, then keeps only those
                    // keys and drops every other entry.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return backingMap.keySet().retainAll(hashSet);
                }
            default:

                return super.retainAll(collection);
        }
    }
}
