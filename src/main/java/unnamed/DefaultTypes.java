/*
 * Holds null-safe equality, a by-name check of the two WebView force-dark features, and one shared
 * type registry.
 */
package unnamed;

public final class DefaultTypes {

    public static final TypeRegistry REGISTRY = new TypeRegistry();

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** WebView feature checks by name. */
    public static boolean isFeatureSupported(String feature) {
        // Any name other than these two maps to null, so it reports as unsupported.
        FeatureSupport support = "FORCE_DARK".equals(feature) ? WebViewFeatures.FORCE_DARK
                : "FORCE_DARK_STRATEGY".equals(feature) ? WebViewFeatures.FORCE_DARK_STRATEGY : null;
        return support != null && (support.isSupportedByFramework() || support.isSupportedByWebView());
    }
}
