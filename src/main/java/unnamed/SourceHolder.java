/*
 * Wraps one Source, fixed at construction, as a SourceContainer.
 */
package unnamed;

public final class SourceHolder implements SourceContainer {
    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }
}
