/*
 * Once the ad SDK finishes loading, moves the prepared custom-layout ad view into WebViewer's ad
 * frame. A failed load only logs its error code and leaves the frame as it was.
 */
package unnamed;

import android.widget.FrameLayout;

import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.WebViewer;

/** Puts WebViewer's ad into its ad area once loaded. */
public final class AdLoadListener implements FiveAdLoadListener {
    public final WebViewer viewer;
    public final FiveAdCustomLayout adView;

    public AdLoadListener(WebViewer viewer, FiveAdCustomLayout adView) {
        this.viewer = viewer;
        this.adView = adView;
    }

    @Override
    public void onFiveAdLoad(FiveAdInterface ad) {
        FrameLayout area = viewer.findViewById(R.id.web_ad_view);
        // Clearing the frame first means it never shows more than one ad view, even if a load
        // succeeds again.
        area.removeAllViews();
        area.addView(adView);
    }

    @Override
    public void onFiveAdLoadError(FiveAdInterface ad, FiveAdErrorCode code) {
        AppLog.debug("WebViewer ad: " + code);
    }
}
