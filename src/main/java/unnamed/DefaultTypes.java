package unnamed;

/** WebView feature checks by name. */
public final class DefaultTypes {
    public static boolean isFeatureSupported(String feature) {
        FeatureSupport support = "FORCE_DARK".equals(feature) ? WebViewFeatures.FORCE_DARK
                : "FORCE_DARK_STRATEGY".equals(feature) ? WebViewFeatures.FORCE_DARK_STRATEGY : null;
        return support != null && (support.isSupportedByFramework() || support.isSupportedByWebView());
    }
}
