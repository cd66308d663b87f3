/*
 * Handles taps on the web viewer's buttons and picks the action by kind: kind 0 goes back, 1 goes
 * forward, 2 reloads, and any other kind shares the page address through a chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.WebViewer;

/** WebViewer's buttons: 0 back, 1 forward, 2 reload, 3 share the page. */
public final class NavClickListener implements View.OnClickListener {
    public final WebViewer viewer;
    public final int kind;

    public NavClickListener(WebViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        WebView webView = viewer.webView;
        switch (kind) {
            case 0:
                // Back and forward are checked first, so a tap with no history in that direction
                // does nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                return;
            case 1:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                return;
            case 2:
                webView.reload();
                return;
            default:
                // The WebView's current URL is preferred, and pageUrl is used when the WebView
                // reports none.
                String url = webView.getUrl() != null ? webView.getUrl() : viewer.pageUrl;
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
                viewer.startActivity(Intent.createChooser(send, viewer.getString(R.string.share_title)));
        }
    }
}
