package unnamed;

/** OkHttp's DiskLruCache, as far as its editors use it: whether it is closed, and ending an edit. */
public class LruDiskCache {
    public boolean closed;

    /** Ends the entry's edit; a successful one makes the entry readable. */
    public synchronized void completeEdit(CacheEditor editor, boolean success) {
        LruCacheEntry entry = (LruCacheEntry) editor.target;
        if (success) {
            entry.readable = true;
        }
        // A failed edit leaves readable as it was; the editor is cleared either way.
        entry.currentEditor = null;
    }
}
