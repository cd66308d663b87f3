package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import jp.cynezo.npbdata.screen.WebViewer;

/** Shows the page's loading progress in WebViewer's progress bar, hidden once loaded. */
public final class WebChromeClientImpl extends WebChromeClient {
    public final WebViewer viewer;

    public WebChromeClientImpl(WebViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        viewer.progressBar.setProgress(progress);
        // The bar hides at 100, and any lower value, such as when the next load starts, shows it
        // again.
        viewer.progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
