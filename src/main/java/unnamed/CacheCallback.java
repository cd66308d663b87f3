package unnamed;

/** What a failed cache write does (kind 1): the editor lets go of its entry, under the cache's lock. */
public final class CacheCallback implements Runnable {
    public final int kind;
    public final LruDiskCache cache;
    public final CacheEditor editor;

    public CacheCallback(int kind, LruDiskCache cache, CacheEditor editor) {
        this.kind = kind;
        this.cache = cache;
        this.editor = editor;
    }

    @Override
    public void run() {
        // finishEdit runs for every kind, holding the cache's monitor so it does not interleave
        // with other code synchronized on the cache.
        synchronized (cache) {
            editor.finishEdit();
        }
    }
}
