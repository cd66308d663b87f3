package unnamed;

/** Which analytics listener call an event makes (14: player released). */
public final class EventInvoker {
    public final int kind;

    public EventInvoker(int kind) {
        // Stored as given; no value of kind is rejected here.
        this.kind = kind;
    }
}
