package unnamed;

import androidx.collection.SimpleArrayMap;

/** A small array-backed map. */
public final class SimpleMap extends SimpleArrayMap {
    public SimpleMap(int capacity) {
        super(capacity);
    }
}
