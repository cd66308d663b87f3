package unnamed;

/** A callback slot tagged with its selector; payload is its owner. */
public final class CallbackHolder {
    public final Object payload;
    public final int kind;

    /**
     * Both fields are final and fixed at construction.
     */
    public CallbackHolder(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
