/*
 * Turns an Ad Manager interstitial load result into mediation calls. On success it stores the ad
 * on the interstitial adapter, reports the adapter, keeps the returned callback and then hooks the
 * ad's full-screen events; on failure it passes the error on. Errors thrown by mediation listeners
 * are caught, and logged only when the adapter's loggingEnabled is set.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/**
 * Hands the Ad Manager interstitial load result to its GamCustomInterstitial and routes the shown
 * ad's full-screen events through FullScreenCallbackDispatcher type 2.
 */
public final class GAMInterstitialWrapper extends AdManagerInterstitialAdLoadCallback {
    public final GamCustomInterstitial interstitial;

    public GAMInterstitialWrapper(GamCustomInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd ad) {
        if (interstitial.loggingEnabled) {
            Log.i("AnyManagerGAMCustomInterstitial", "onAdLoaded");
        }
        // The ad is stored before onSuccess, so the adapter already holds it when mediation learns
        // of the load.
        interstitial.gamInterstitialAd = ad;
        try {
            // If onSuccess throws, adCallback keeps its earlier value, and the full-screen
            // callback below is still attached because it sits outside the try.
            interstitial.adCallback = (MediationInterstitialAdCallback) interstitial.loadCallback.onSuccess(interstitial);
        } catch (Throwable t) {
            if (interstitial.loggingEnabled) {
                Log.e("AnyManagerGAMCustomInterstitial", "onAdLoaded AdMob listener failed", t);
            }
        }
        ad.setFullScreenContentCallback(new FullScreenCallbackDispatcher(this, 2));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (interstitial.loggingEnabled) {
            Log.i("AnyManagerGAMCustomInterstitial", "Ad Failed to Load with error: " + loadAdError);
        }
        try {
            interstitial.loadCallback.onFailure(loadAdError);
        } catch (Throwable t) {
            if (interstitial.loggingEnabled) {
                Log.e("AnyManagerGAMCustomInterstitial", "onAdFailedToLoad AdMob listener failed", t);
            }
        }
    }
}
