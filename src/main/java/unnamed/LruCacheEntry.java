package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** OkHttp DiskLruCache's entry: its editor, its dirty files and whether it is readable or orphaned. */
public class LruCacheEntry {
    public CacheEditor currentEditor;
    public boolean readable;
    public boolean orphaned;
    /**
     * The list is final and starts empty, so it is filled in place and never replaced.
     */
    public final List<File> dirtyFiles = new ArrayList<>();
}
