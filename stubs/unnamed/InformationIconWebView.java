// Stand-in for FiveAd's information icon web view (renamed into unnamed).
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class InformationIconWebView extends WebView {
    public InformationIconWebView(Context context) {
        super(context);
    }
}
