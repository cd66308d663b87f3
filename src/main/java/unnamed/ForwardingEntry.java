package unnamed;

/** media3 forwarding event listener: the source list whose listener its events go on to. */
public final class ForwardingEntry {
    public final SourceContainer source;

    public ForwardingEntry(SourceContainer source) {
        // Stored as given; a null source is not rejected here.
        this.source = source;
    }
}
