package unnamed;

import java.io.File;

/** Glide DiskLruCache's entry: its editor, its dirty files and whether it is readable. */
public class FileCacheEntry {
    /**
     * Non-null while an edit is open; completeEdit sets it back to null.
     */
    public CacheEditor currentEditor;
    public boolean readable;
    public final File[] dirtyFiles;

    public FileCacheEntry(File[] dirtyFiles) {
        this.dirtyFiles = dirtyFiles;
    }
}
