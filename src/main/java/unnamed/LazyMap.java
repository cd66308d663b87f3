package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

/**
 * Compact map: its first size entries sit in the keys and values arrays until a hash map is built
 * for them, after which map holds every entry.
 */
public class LazyMap implements Serializable {
    public Map map;
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public int size;

    /** The built map, or null while the entries sit in the arrays. */
    public Map getMap() {
        return this.map;
    }

    public int size() {
        // Once map is built its size is used, and the size field is no longer consulted.
        return this.map != null ? this.map.size() : this.size;
    }

    public void clear() {
        if (this.map != null) {
            this.map.clear();
        }
        // The arrays keep their length and only drop their references; map stays set and does not
        // go back to null.
        Arrays.fill(this.keys, null);
        Arrays.fill(this.values, null);
        this.size = 0;
    }
}
