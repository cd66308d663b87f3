package unnamed;

/** An ad event: its kind, the request, a payload and a message. */
public final class AdEvent {
    public final int kind;
    public final AdRequest request;
    public final Object payload;
    public final String message;

    public AdEvent(int kind, AdRequest request, Object payload, String message) {
        this.kind = kind;
        this.request = request;
        this.payload = payload;
        this.message = message;
    }
}
