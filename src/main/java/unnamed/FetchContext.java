package unnamed;

import java.io.File;
import java.util.List;

/** What one image load needs: disk cache, loaders of the registry, size, options, priority and signature. */
public abstract class FetchContext {
    /**
     * Plain fields, null or zero until the load fills them in.
     */
    public DiskCacheProvider diskCacheProvider;
    public LoadContext context;
    public DataKey signature;
    public int width;
    public int height;
    public Options options;
    public Object priority;

    /** The decode path for a data class, or null when it cannot be decoded. */
    public abstract Object getLoadPath(Class dataClass);

    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    public interface DiskCache {
        File get(DataKey key);
    }

    public interface Registry {
        List getModelLoaders(Object model);
    }

    public static final class LoadContext {
        public final Registry registry;

        public LoadContext(Registry registry) {
            this.registry = registry;
        }
    }
}
