package unnamed;

import android.content.Context;
import android.content.Intent;

import jp.cynezo.npbdata.screen.WebViewer;
import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

/**
 * What follows a tap on a home item, after the interstitial: opens the URL in WebViewer. WebViewer
 * asks for its own interstitial on close only when none was shown on the way in.
 */
public final class AdShowTask implements Runnable {
    public final BaseballBulletinWidget activity;
    public final EventParams params;
    public final Context context;

    public AdShowTask(BaseballBulletinWidget activity, EventParams params, Context context) {
        this.activity = activity;
        this.params = params;
        this.context = context;
    }

    @Override
    public void run() {
        // The Intent is built and started on context; activity supplies only its class name and
        // interstitial flag.
        Intent intent = new Intent(context, WebViewer.class);
        intent.putExtra("web_page_url", params.url);
        intent.putExtra("web_page_title", params.title);
        // The simple name of the calling screen, not the full class name.
        intent.putExtra("class_name", activity.getClass().getSimpleName());
        // A null interstitialShown counts as not shown, so WebViewer then requests its own ad on
        // close.
        intent.putExtra("ad_req", !Boolean.TRUE.equals(activity.interstitialShown));
        context.startActivity(intent);
    }
}
