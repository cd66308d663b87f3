package com.ironsource.adqualitysdk.sdk.webview;

/** Receives, on the main thread, what a UrlLoader load brought back. */
public interface UrlRequest {
    /**
     * The result's body may be null when neither the load nor the store had one.
     */
    void onResult(UrlResult result);
}
