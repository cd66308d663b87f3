package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Preferences being edited: values by key. */
public final class MutableStore {
    public final Map<StoreKey, Object> values = new HashMap<>();

    /**
     * Putting a key again replaces its value; a null value is stored as is.
     */
    public void set(StoreKey key, Object value) {
        this.values.put(key, value);
    }
}
