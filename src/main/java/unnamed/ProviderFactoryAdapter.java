package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/** The provider factory of the installed WebView, reached through its boundary interface. */
public final class ProviderFactoryAdapter implements ProviderFactoryHolder {
    /**
     * Every call reaches the installed WebView's own classes through this boundary interface.
     */
    public final WebViewProviderFactoryBoundaryInterface boundary;
    public final int kind;

    public ProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }
}
