/*
 * Mediation adapter for a native ad: copies the loaded ad's texts, price, rating and icon into the
 * mapper that mediation receives, and keeps the load callback and the callback mediation returns
 * for the listeners.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

/** Native adapter for GAM: maps the loaded Ad Manager native ad's assets for mediation. */
public final class GamCustomNative extends UnifiedNativeAdMapper {
    public final MediationAdLoadCallback loadCallback;
    public MediationNativeAdCallback adCallback;
    public NativeAd nativeAd;
    public boolean loggingEnabled = false;

    public GamCustomNative(MediationNativeAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        loadCallback = callback;
    }

    /**
     * Keeps the ad in nativeAd and copies seven of its assets into the mapper; it must run before
     * the mapper is reported as loaded, as GamNativeAdLoadedListener does.
     */
    public final void mapAssets(NativeAd ad) {
        nativeAd = ad;
        setHeadline(ad.getHeadline());
        setBody(ad.getBody());
        setCallToAction(ad.getCallToAction());
        setAdvertiser(ad.getAdvertiser());
        setPrice(ad.getPrice());
        setStarRating(ad.getStarRating());
        setIcon(ad.getIcon());
    }
}
