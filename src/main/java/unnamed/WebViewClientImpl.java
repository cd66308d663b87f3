/*
 * Turns off the pull-to-refresh spinner each time the WebView reports that a page has finished
 * loading.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.cynezo.npbdata.screen.WebViewer;

/** Ends the pull-to-refresh spinner when a page has loaded. */
public final class WebViewClientImpl extends WebViewClient {
    public final WebViewer viewer;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public WebViewClientImpl(WebViewer viewer, SwipeRefreshLayout swipeRefreshLayout) {
        this.viewer = viewer;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This also runs after reloads started by a pull, so the spinner shown by the pull stops
        // once the reload ends.
        swipeRefreshLayout.setRefreshing(false);
    }
}
