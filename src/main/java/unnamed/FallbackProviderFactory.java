package unnamed;

/** Kind 3: the provider factory used when the WebView offers no support library glue. */
public class FallbackProviderFactory implements ProviderFactoryHolder {
    public final int kind;

    public FallbackProviderFactory(int kind) {
        this.kind = kind;
    }
}
