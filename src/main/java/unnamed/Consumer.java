package unnamed;

/** One-argument function with no result (kotlin Function1 returning Unit). */
public interface Consumer {
    /**
     * obj may be null; CompletionForwarder takes null as success.
     */
    void invoke(Object obj);
}
