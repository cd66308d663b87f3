package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Multimap over a map from each key to the collection of its values; count is the number of
 * values across all keys.
 */
public class MultiMap implements Serializable {
    public final Map map;
    public int count;

    public MultiMap(Map map) {
        this.map = map;
    }

    /** A live map view from each key to its collection. */
    public Map asMap() {
        return new MapView(this, this.map);
    }

    public void clearEntries() {
        // Each collection is emptied before the map is dropped, so anything still holding one sees
        // it empty.
        for (Object values : this.map.values()) {
            ((Collection) values).clear();
        }
        this.map.clear();
        // count is reset along with the map.
        this.count = 0;
    }
}
