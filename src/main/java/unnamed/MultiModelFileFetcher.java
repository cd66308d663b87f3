/*
 * Tries to load data from disk-cached copies of a list of source keys. startNextLoad walks the
 * keys in order and looks each one up in the disk cache. For the first cached file, it tries that
 * file's model loaders until one produces LoadData whose data class has a load path. It then
 * starts that fetch with this object as the callback. The result or failure returns through
 * onDataReady or onLoadFailed, which report it to the FetchCallback with the current key.
 * sourceIndex, modelLoaderIndex and currentModelLoaders keep the position between calls.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class MultiModelFileFetcher implements DataFetcherGenerator, DataFetcherCallback {
    public final List keys;
    public final FetchContext helper;
    public final FetchCallback callback;
    /**
     * Starts at -1 so the first increment selects key 0.
     */
    public int sourceIndex = -1;
    public DataKey currentKey;
    public List currentModelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile, so a cancel call on another thread sees the latest value written here.
     */
    public volatile LoadData loadData;
    public File cacheFile;

    public MultiModelFileFetcher(List helperKeys, FetchContext helper, FetchCallback callback) {
        this.keys = helperKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNextLoad() {
        while (true) {
            List currentModelLoaders = this.currentModelLoaders;
            if (currentModelLoaders == null || this.modelLoaderIndex >= currentModelLoaders.size()) {
                if (++this.sourceIndex >= this.keys.size()) {
                    return false;
                }

                DataKey sourceKey = (DataKey) this.keys.get(this.sourceIndex);

                File cacheFile = this.helper.diskCacheProvider.getDiskCache().get(
                        new SourceCacheKey(sourceKey, this.helper.signature));

                this.cacheFile = cacheFile;

                // A key with no cached file leaves the loader list unchanged, so the next pass
                // advances to the following key.
                if (cacheFile != null) {
                    this.currentKey = sourceKey;
                    this.currentModelLoaders = this.helper.context.registry.getModelLoaders(cacheFile);
                    this.modelLoaderIndex = 0;
                }
            } else {
                this.loadData = null;
                boolean started = false;

                while (!started && this.modelLoaderIndex < this.currentModelLoaders.size()) {
                    List loaders = this.currentModelLoaders;
                    int index = this.modelLoaderIndex;
                    this.modelLoaderIndex = index + 1;

                    ModelLoader modelLoader = (ModelLoader) loaders.get(index);
                    File file = this.cacheFile;

                    int baseModelWidth = this.helper.width;
                    int baseModelHeight = this.helper.height;
                    Options options = this.helper.options;
                    this.loadData = modelLoader.buildLoadData(file, baseModelWidth, baseModelHeight, options);

                    if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        started = true;
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                    }
                }

                // If no loader of this file could start, false is returned without trying later
                // keys. The next call resumes from there, because the loader index is already
                // exhausted.
                return started;
            }
        }
    }

    @Override
    public void cancel() {
        LoadData loadData = this.loadData;
        if (loadData != null) {
            DataFetcher dataFetcher = loadData.fetcher;

            dataFetcher.cancel();
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        DataKey key = this.currentKey;
        DataFetcher dataFetcher = this.loadData.fetcher;

        this.callback.onDataFetcherFailed(key, e, dataFetcher, 3);
    }

    @Override
    public void onDataReady(Object data) {
        DataKey key = this.currentKey;
        DataFetcher dataFetcher = this.loadData.fetcher;

        this.callback.onDataFetcherReady(key, data, dataFetcher, 3, this.currentKey);
    }
}
