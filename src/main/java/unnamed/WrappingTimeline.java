package unnamed;

/** media3 ForwardingTimeline: a timeline that answers from the one it wraps. */
public abstract class WrappingTimeline extends MediaTimeline {
    public final MediaTimeline delegate;

    public WrappingTimeline(MediaTimeline delegate) {
        // Fixed at construction and not checked for null.
        this.delegate = delegate;
    }
}
