/*
 * Passes each overridden WebViewClient callback to two clients in a fixed order, hook first and
 * then original, so the hook sees every page event even when the original consumes it. Whatever
 * the hook returns is thrown away. Callbacks not overridden here reach neither client and run
 * WebViewClient's defaults.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stands in the WebView for its own client: each callback goes to the hook first, then to the
 * original client, which alone decides what is returned (with no original, WebViewClient's default).
 */
public final class WebViewClientHolder extends WebViewClient implements WebViewEvents.WebViewListener {
    /**
     * Null when the WebView had no client of its own; every call checks it, while hook is used
     * without a check.
     */
    private final WebViewClient original;
    private final WebViewClient hook;

    public WebViewClientHolder(WebViewClient original, WebViewClient hook) {
        this.original = original;
        this.hook = hook;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The hook's answer is ignored, so the hook can never stop a navigation. With no original,
        // false lets the WebView load the URL itself.
        hook.shouldOverrideUrlLoading(view, request);
        return original != null && original.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        hook.shouldOverrideUrlLoading(view, url);
        // Same rule as the request overload: only the original's answer decides whether the load
        // is taken over.
        return original != null && original.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        hook.onPageStarted(view, url, favicon);
        if (original != null) {
            original.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        hook.onPageFinished(view, url);
        if (original != null) {
            original.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        hook.onLoadResource(view, url);
        if (original != null) {
            original.onLoadResource(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        hook.onReceivedError(view, request, error);
        if (original != null) {
            original.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        hook.onReceivedHttpError(view, request, response);
        if (original != null) {
            original.onReceivedHttpError(view, request, response);
        }
    }

    /**
     * The WebView calls this on a background thread, not the main thread, so both clients get it
     * off the UI thread.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        hook.shouldInterceptRequest(view, request);
        // Null makes the WebView fetch the resource as usual. A response built by the hook is
        // dropped, so the hook can only observe requests.
        return original != null ? original.shouldInterceptRequest(view, request) : null;
    }
}
