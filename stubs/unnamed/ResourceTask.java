// Stand-in for FiveAd's resource download task of one ad (renamed into unnamed): the keys still to fetch, those started, and its retry backoff.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

public class ResourceTask implements LoadListener {
    public final String placementId;
    public final DialogBuilder request;
    public final CacheWorker cache;
    public final ArrayDeque<ResourceKey> remainingKeys;
    public final HashSet<ResourceKey> startedKeys = new HashSet<>();
    public final ResourceStorage storage;
    public int backoffExponent;

    public ResourceTask(String placementId, DialogBuilder request, CacheWorker cache, ArrayList keys, ResourceStorage storage) {
        this.placementId = placementId;
        this.request = request;
        this.cache = cache;
        this.remainingKeys = new ArrayDeque<>(keys);
        this.storage = storage;
    }
}
