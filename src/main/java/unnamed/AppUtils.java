package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Assorted static helpers.
 */
public final class AppUtils {

    /** A map holding one property under its type. */
    public static HashMap buildMap(Class type, Object property) {
        HashMap map = new HashMap();
        map.put(type, property);
        return map;
    }

    /** An unmodifiable copy of the properties. */
    public static Map propertiesOf(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
