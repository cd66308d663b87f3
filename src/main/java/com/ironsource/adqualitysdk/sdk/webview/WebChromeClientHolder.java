/*
 * Wraps a WebView's chrome client so that the hook sees each callback before the original does. A
 * missing original only skips the second call, and the original alone decides what is returned.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** WebViewClientHolder's counterpart for the WebView's chrome client. */
public final class WebChromeClientHolder extends WebChromeClient implements WebViewEvents.WebViewListener {
    /**
     * Null when the WebView had no chrome client; hook is called without a null check.
     */
    private final WebChromeClient original;
    private final WebChromeClient hook;

    public WebChromeClientHolder(WebChromeClient original, WebChromeClient hook) {
        this.original = original;
        this.hook = hook;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        hook.onProgressChanged(view, newProgress);
        if (original != null) {
            original.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        hook.onReceivedTitle(view, title);
        if (original != null) {
            original.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        hook.onConsoleMessage(consoleMessage);
        // Only the original's answer counts; true means it handled the message. With no original,
        // false lets the WebView log the message as it does by default.
        return original != null && original.onConsoleMessage(consoleMessage);
    }
}
