/*
 * Holds the two feature checks WebViewer asks about and builds the exception used for
 * provider-only calls.
 */
package unnamed;

/** The WebView features WebViewer asks about. */
public final class WebViewFeatures {
    public static final FeatureSupport FORCE_DARK = new FeatureSupport(29);
    public static final FeatureSupport FORCE_DARK_STRATEGY = new FeatureSupport(0);

    /**
     * It returns the exception rather than throwing it, so callers write "throw
     * WebViewFeatures.unsupportedOperation()".
     */
    public static RuntimeException unsupportedOperation() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
