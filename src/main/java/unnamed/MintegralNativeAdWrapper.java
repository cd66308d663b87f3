/*
 * Native ad adapter that registers the mediation layer's ad views with an MBNativeHandler,
 * together with the inherited campaign. trackViews removes two asset keys from a copy of the
 * clickable map and sets this adapter as media listener on an MBMediaView it finds. It then
 * registers the remaining views, and untrackView unregisters them. Both methods do nothing when
 * nativeHandler is null.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MintegralNativeAdWrapper extends BaseNativeAdAdapter {
    public MBNativeHandler nativeHandler;

    public MintegralNativeAdWrapper(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void trackViews(View activeView, Map clickableAssetViews, Map nonClickableAssetViews) {
        // Works on a copy, so removing the two asset keys leaves the caller's map unchanged.
        Map allClickableViews = new HashMap(clickableAssetViews);
        allClickableViews.remove("3011");
        allClickableViews.remove("3012");

        ArrayList clickableViews = new ArrayList(allClickableViews.values());
        // Only the first MediaView in the map's iteration order is examined, whether or not it
        // holds an MBMediaView; the outer loop stops after it.
        for (int i = 0; i < clickableViews.size(); i++) {
            View view = (View) clickableViews.get(i);
            if (!(view instanceof MediaView)) continue;
            MediaView mediaView = (MediaView) view;
            for (int j = 0; j < mediaView.getChildCount(); j++) {
                View potentialMBMedia = mediaView.getChildAt(j);
                if (!(potentialMBMedia instanceof MBMediaView)) continue;
                MBMediaView mbMediaView = (MBMediaView) potentialMBMedia;
                mbMediaView.setOnMediaViewListener(this);
                break;
            }
            break;
        }
        if (this.nativeHandler != null) {
            this.nativeHandler.registerView(activeView, clickableViews, campaign);
        }
    }

    @Override
    public final void untrackView(View view) {
        if (this.nativeHandler != null) {
            this.nativeHandler.unregisterView(view, BaseNativeAdAdapter.collectViews(view), campaign);
        }
    }
}
