package unnamed;

import java.io.File;

/** Glide's DiskLruCache, as far as its editors use it: its directory, values per entry and ending an edit. */
public class FileLruCache {
    public final File directory;
    public final int valueCount;

    public FileLruCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Ends the entry's edit; a successful one makes the entry readable. */
    public static synchronized void completeEdit(FileLruCache cache, CacheEditor editor, boolean success) {
        // The method locks the class, not one cache, so edits of every cache end one at a time.
        FileCacheEntry entry = (FileCacheEntry) editor.target;
        if (success) {
            entry.readable = true;
        }
        // A failed edit leaves readable as it was, but the editor is cleared either way.
        entry.currentEditor = null;
    }
}
