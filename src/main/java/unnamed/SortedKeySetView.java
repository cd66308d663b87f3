/*
 * Every method reads through to the wrapped sorted map, and range views wrap the map's own head,
 * tail or sub map, so later changes to the map show in each view.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.SortedSet;

/** Sorted set view of the keys of a MultiMap's sorted map; range views share the map. */
public class SortedKeySetView extends AbstractSet implements SortedSet {
    public final MultiMap owner;
    public final SortedMap map;

    public SortedKeySetView(MultiMap owner, SortedMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return this.map.keySet().iterator();
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Comparator comparator() {
        return this.map.comparator();
    }

    @Override
    public Object first() {
        // On an empty map firstKey throws NoSuchElementException, as SortedSet.first requires.
        return this.map.firstKey();
    }

    @Override
    public Object last() {
        return this.map.lastKey();
    }

    @Override
    public SortedSet headSet(Object to) {
        // The bound is exclusive, and the new view keeps the same owner.
        return new SortedKeySetView(this.owner, this.map.headMap(to));
    }

    @Override
    public SortedSet tailSet(Object from) {
        return new SortedKeySetView(this.owner, this.map.tailMap(from));
    }

    @Override
    public SortedSet subSet(Object from, Object to) {
        return new SortedKeySetView(this.owner, this.map.subMap(from, to));
    }
}
