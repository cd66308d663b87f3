/*
 * Cache key combining two keys; equality and hash use both, so one source loaded with another
 * signature gets its own entry.
 */
package unnamed;

/** The disk-cache key of source data: its key plus the load's signature. */
public final class SourceCacheKey implements DataKey {
    public final DataKey sourceKey;
    public final DataKey signature;

    public SourceCacheKey(DataKey sourceKey, DataKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SourceCacheKey && this.sourceKey.equals(((SourceCacheKey) other).sourceKey)
                && this.signature.equals(((SourceCacheKey) other).signature);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 makes order matter, so swapping source and signature usually changes
        // the hash.
        return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
    }
}
