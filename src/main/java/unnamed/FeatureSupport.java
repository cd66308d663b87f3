package unnamed;

import android.os.Build;

/** A WebView feature: supported by the framework from an SDK level (0: never); no WebView-provider features here. */
public final class FeatureSupport {
    public final int frameworkSdk;

    public FeatureSupport(int frameworkSdk) {
        this.frameworkSdk = frameworkSdk;
    }

    public boolean isSupportedByFramework() {
        // A frameworkSdk of 0 fails the first test, so the feature is never framework-supported.
        return frameworkSdk > 0 && Build.VERSION.SDK_INT >= frameworkSdk;
    }

    public boolean isSupportedByWebView() {
        return false;
    }
}
