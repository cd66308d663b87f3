package unnamed;

/** A result that completes later. */
public interface DeferredResult {
    /** Calls handler with null on success or with the failure once the result completes. */
    void onCompletion(Consumer handler);

    /** The result; only after a successful completion. */
    Object getCompleted();
}
