package unnamed;

/** Merged selector class: one kind per role (here okhttp's PushObserver, whose cancel work the HTTP/2 tasks carry). */
public class FallbackProviderFactory {
    public final int kind;

    public FallbackProviderFactory(int kind) {
        this.kind = kind;
    }
}
