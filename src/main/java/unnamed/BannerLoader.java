/*
 * Replaces the contents of the activity's banner container with a new standard-size banner AdView,
 * then starts its ad request. Each call builds a fresh view.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.cynezo.npbdata.R;

/** Loads a banner ad into the activity's banner_ad_view. */
public class BannerLoader {
    public final Activity activity;

    public BannerLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(String position, boolean large) {
        LinearLayout container = activity.findViewById(R.id.banner_ad_view);
        AdView adView = new AdView(activity);
        // The position is appended to the unit id, which gives one unit id per position.
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_" + position);
        adView.setAdSize(AdSize.BANNER);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
