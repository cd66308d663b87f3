package unnamed;

import java.util.Map;

/** Map view of a MultiMap: each key to its collection of values, backed by backingMap. */
public class MapView extends BackingMap {
    public final Map backingMap;
    public final MultiMap multiMap;

    public MapView(MultiMap multiMap, Map backingMap) {
        // The superclass and this field point at the same map, so the view stays live.
        super(backingMap);
        this.multiMap = multiMap;
        this.backingMap = backingMap;
    }
}
