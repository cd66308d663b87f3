package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.cynezo.npbdata.screen.WebViewer;

/**
 * WebViewer's follow-ups by kind: 0 the review request's positive button (store page, then close),
 * 1 its negative button and 2 the closed interstitial (close), 3 pull to refresh (reload).
 */
public final class WebViewerCallback implements DialogAction, Runnable, SwipeRefreshLayout.OnRefreshListener {
    public final WebViewer viewer;
    public final int kind;

    public WebViewerCallback(WebViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        // Only kind 0 opens the store page; every other kind just closes.
        if (kind == 0) {
            new ReviewTask(viewer, (byte) 0).start();
        }
        viewer.destroyWebView();
    }

    @Override
    public void run() {
        // Runs for kinds 1 and 2 alike; both close the viewer.
        viewer.destroyWebView();
    }

    @Override
    public void onRefresh() {
        // Reload only; WebViewClientImpl stops the spinner when the page finishes.
        viewer.webView.reload();
    }
}
