/*
 * Immutable value key of taxonomy version, model version and topic code. Two keys are equal only
 * when all three fields match, and the hash uses the same three fields, so the type works as a map
 * or set key.
 */
package unnamed;

public final class TopicKey {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public TopicKey(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicKey)) {
            return false;
        }
        obj = (TopicKey)obj;
        if (this.taxonomyVersion != ((TopicKey)obj).taxonomyVersion) {
            return false;
        }
        if (this.modelVersion != ((TopicKey)obj).modelVersion) {
            return false;
        }
        return this.topicCode == ((TopicKey)obj).topicCode;
    }

    @Override
    public final int hashCode() {
        long taxonomy = this.taxonomyVersion;
        // Each long is folded with Long.hashCode and combined using multiplier 31, so keys that
        // are equal by equals always share a hash.
        return (Long.hashCode(taxonomy) * 31 + Long.hashCode(this.modelVersion)) * 31 + Integer.hashCode(this.topicCode);
    }

    @Override
    public final String toString() {
        return "Topic { " + "TaxonomyVersion=" + this.taxonomyVersion + ", ModelVersion=" + this.modelVersion + ", TopicCode=" + this.topicCode + " }";
    }
}
