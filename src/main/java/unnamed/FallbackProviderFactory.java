package unnamed;

/**
 * Merged selector class: one kind per role (here okhttp's PushObserver, whose cancel work the HTTP/2
 * tasks carry; kind 3 the WebView provider factory used when the WebView has no support-library glue).
 */
public class FallbackProviderFactory implements ProviderFactoryHolder {
    public final int kind;

    public FallbackProviderFactory(int kind) {
        // kind picks the role and is stored without a check.
        this.kind = kind;
    }
}
