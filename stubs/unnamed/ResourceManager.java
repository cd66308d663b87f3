// Stand-in for FiveAd's resource manager (renamed into unnamed): the resources by key.
package unnamed;

import java.util.HashMap;

public class ResourceManager {
    public final HashMap<ResourceKey, ResourceEntry> entries = new HashMap<>();
}
