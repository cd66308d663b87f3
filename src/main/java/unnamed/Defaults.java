/*
 * Holds a single shared empty map; Collections.emptyMap rejects any modification.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Shared default values. */
public final class Defaults {
    public static final Map MAP = Collections.emptyMap();
}
