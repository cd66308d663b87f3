// Stand-in for FiveAd's layout web item client (renamed into unnamed).
package unnamed;

import android.webkit.WebViewClient;

public class LayouterWebViewClient extends WebViewClient {
    public final ViewLayouter layouter;

    public LayouterWebViewClient(ViewLayouter layouter) {
        this.layouter = layouter;
    }
}
