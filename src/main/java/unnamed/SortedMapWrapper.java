/*
 * Exposes a SortedMap held under a MultiMap owner as a SortedMap. Ordering queries go straight to
 * the backing map, while headMap, subMap and tailMap wrap the backing map's range view in a new
 * wrapper with the same owner, so nested ranges behave like the whole. Each wrapper builds its key
 * set on first request and reuses it.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapWrapper extends MapView implements SortedMap {
    public SortedSet keySetView;
    public final MultiMap owner;

    public SortedMapWrapper(final MultiMap owner, final SortedMap map) {
        super(owner, map);
        this.owner = owner;
    }

    /**
     * getKeySetView calls this factory when no key set is cached, and a subclass can override it
     * to return another view.
     */
    public SortedSet createKeySet() {
        return new SortedKeySetView(this.owner, this.getBackingMap());
    }

    // Creates the key set on first use and caches it.
    public SortedSet getKeySetView() {
        SortedSet keySetView;
        if ((keySetView = this.keySetView) == null) {
            keySetView = this.createKeySet();
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    @Override
    public final Comparator comparator() {
        return this.getBackingMap().comparator();
    }

    /**
     * The cast relies on backingMap holding a SortedMap, such as the one the constructor takes.
     */
    public SortedMap getBackingMap() {
        return (SortedMap)this.backingMap;
    }

    @Override
    public final Object firstKey() {
        return this.getBackingMap().firstKey();
    }

    @Override
    public SortedMap headMap(final Object o) {
        // Under the SortedMap contract the range view tracks the backing map, so the new wrapper
        // sees later changes too.
        final SortedMap headMap = this.getBackingMap().headMap(o);
        return new SortedMapWrapper(this.owner, headMap);
    }

    @Override
    public Set keySet() {
        return this.getKeySetView();
    }

    @Override
    public final Object lastKey() {
        return this.getBackingMap().lastKey();
    }

    @Override
    public SortedMap subMap(final Object o, final Object o2) {
        final SortedMap subMap = this.getBackingMap().subMap(o, o2);
        return new SortedMapWrapper(this.owner, subMap);
    }

    @Override
    public SortedMap tailMap(final Object o) {
        final SortedMap tailMap = this.getBackingMap().tailMap(o);
        return new SortedMapWrapper(this.owner, tailMap);
    }
}
