// Stand-in for Unity Ads's WebView (obfuscated internal, no behaviour: insets pass through).
package com.unity3d.services.core.webview;

import android.view.View;

public class WebView {
    public static <T> T a(WebView webView, View view, T insets) {
        return insets;
    }
}
