package unnamed;

/** A request's id and the tracker it completes in. */
public class RequestRecord {
    /**
     * Both fields are untyped and start as null until something sets them.
     */
    public Object requestId;
    public Object tracker;
}
