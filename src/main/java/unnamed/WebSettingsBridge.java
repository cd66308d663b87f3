package unnamed;

import android.webkit.WebSettings;

/** WebView-provider settings; reached only for provider features, which are not offered here. */
public final class WebSettingsBridge {
    public final WebSettings settings;

    public WebSettingsBridge(WebSettings settings) {
        this.settings = settings;
    }

    public static WebSettingsBridge getAdapter(WebSettings settings) {
        return new WebSettingsBridge(settings);
    }

    public void setForceDark(int mode) {
        // The platform setForceDark exists only from API 29; callers must check first.
        settings.setForceDark(mode);
    }

    public void applyForceDarkStrategy() {
        // Always throws.
        throw WebViewFeatures.unsupportedOperation();
    }
}
