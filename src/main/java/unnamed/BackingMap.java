package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map view that reads and writes through to entries; its values() is a MapCollectionView.
 */
public class BackingMap extends AbstractMap {
    public final Map entries;

    public BackingMap(Map entries) {
        this.entries = entries;
    }

    @Override
    public Set entrySet() {
        // Returns the backing set itself, so removals through it change entries.
        return this.entries.entrySet();
    }

    @Override
    public Object put(Object key, Object value) {
        // Writes go straight to the backing map and return its previous value.
        return this.entries.put(key, value);
    }

    @Override
    public Collection values() {
        // A new view on each call, reading through this map.
        return new MapCollectionView(this);
    }
}
