// Stand-in for FiveAd's resource cache (its entries by key) and download worker (renamed into unnamed); the download itself is not made here.
package unnamed;

import java.io.File;
import java.util.HashMap;

public class CacheWorker extends FetchHandle {
    public final Object lock = new Object();
    public final HashMap<ResourceKey, CacheEntry> entries = new HashMap<>();
    public final File root;
    public final ResourceKey key;
    public final ResourceDownload task;
    public boolean cancelled;
    public int offset = -1;

    /** The cache, keeping its files in root. */
    public CacheWorker(File root) {
        this.root = root;
        this.key = null;
        this.task = null;
    }

    /** The download of key for task. */
    public CacheWorker(ResourceKey key, ResourceDownload task, LoadReporter reporter) {
        this.root = null;
        this.key = key;
        this.task = task;
    }

    /** The entry of key, made on first use. */
    public CacheEntry entryFor(ResourceKey key) {
        CacheEntry entry = entries.get(key);
        if (entry == null) {
            entry = new CacheEntry(new CacheFile(new CacheDirectory(root), key.name));
            entries.put(key, entry);
        }
        return entry;
    }

    /** Starts the download at offset bytes. */
    public void start(int offset) {
        this.offset = offset;
    }
}
