// Stand-in for FiveAd's information icon web view client (renamed into unnamed).
package unnamed;

import android.webkit.WebViewClient;

public class InformationIconWebViewClient extends WebViewClient {
}
