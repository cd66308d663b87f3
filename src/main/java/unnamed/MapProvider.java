/*
 * Exposes a map and a shared default holder built from Defaults.MAP.
 */
package unnamed;

import java.util.Map;

public interface MapProvider {
    Map getMap();
    MapHolder defaults = new MapHolder(Defaults.MAP);
}
