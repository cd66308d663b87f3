package com.ironsource.adqualitysdk.sdk.webview;

/** The WebView events the hook installs itself for. */
public final class WebViewEvents {
    /** A client put in front of a WebView's own client by WebViewHook. */
    public interface WebViewListener {
    }
}
