package unnamed;

/** media3 DecoderCounters: counts of a renderer's decoder work. */
public final class DecoderCounters {
    /**
     * A plain int, so increments from several threads without outside locking can be lost.
     */
    public int renderedFrames;
}
