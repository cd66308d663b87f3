/*
 * Callback for WebView problems: an error for a URL, an unresponsive renderer, and a gone render
 * process.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

public interface WebViewCallback {
    void onReceivedError(String url, boolean isMain);

    void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess renderer);

    boolean onWebRenderingProcessGone(WebView webView, Boolean isDidCrash);
}
