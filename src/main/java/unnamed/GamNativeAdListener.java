/*
 * Forwards a native ad's load failure to the load callback and its click, impression, open and
 * close events to the adapter's mediation callback. Each event is logged under one tag when the
 * adapter's loggingEnabled is set, and that flag is read again on every call.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;

/** Relays the Ad Manager native ad's events to the native adapter's mediation callbacks. */
public final class GamNativeAdListener extends AdListener {
    public final GamCustomNative nativeAdapter;
    public final int kind;

    public GamNativeAdListener(GamCustomNative nativeAdapter, int kind) {
        this.nativeAdapter = nativeAdapter;
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        log("Ad Failed to Load with error: " + loadAdError);
        try {
            // A Throwable from the mediation listener is caught and logged, so it does not
            // propagate back into the ad SDK that called this listener.
            nativeAdapter.loadCallback.onFailure(loadAdError);
        } catch (Throwable t) {
            log("onAdFailedToLoad AdMob listener failed: " + t);
        }
    }

    @Override
    public final void onAdClicked() {
        log("onAdClicked");
        // adCallback is set only after onSuccess returns, so events that arrive before that, or
        // after onSuccess threw, are dropped; the same null check guards the other three events.
        MediationAdCallback callback = nativeAdapter.adCallback;
        if (callback != null) callback.reportAdClicked();
    }

    @Override
    public final void onAdImpression() {
        log("onAdImpression");
        MediationAdCallback callback = nativeAdapter.adCallback;
        if (callback != null) callback.reportAdImpression();
    }

    @Override
    public final void onAdOpened() {
        log("onAdOpened");
        MediationAdCallback callback = nativeAdapter.adCallback;
        if (callback != null) callback.onAdOpened();
    }

    @Override
    public final void onAdClosed() {
        log("onAdClosed");
        MediationAdCallback callback = nativeAdapter.adCallback;
        if (callback != null) callback.onAdClosed();
    }

    private void log(String message) {
        if (nativeAdapter.loggingEnabled) {
            Log.i("AnyManagerGAMCustomNative", message);
        }
    }
}
