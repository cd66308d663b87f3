// Stand-in for Amazon APS's preference store (renamed into unnamed), kept in memory.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AdPrefs {
    private static final AdPrefs instance = new AdPrefs();
    private static final Map<String, Object> values = new HashMap<>();

    public static AdPrefs getInstance() {
        return instance;
    }

    public static synchronized <T> T get(Class<T> type, String key) {
        return type.cast(values.get(key));
    }

    public static synchronized void putLong(long value, String key) {
        values.put(key, value);
    }
}
