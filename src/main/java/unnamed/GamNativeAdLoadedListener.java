/*
 * Handles a loaded native ad: maps its assets into the adapter, then reports the adapter to
 * mediation and keeps the callback mediation returns.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/** Receives the Ad Manager native ad, maps it and reports the mapper to mediation. */
public final class GamNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final GamCustomNative nativeAdapter;

    public GamNativeAdLoadedListener(GamCustomNative nativeAdapter) {
        this.nativeAdapter = nativeAdapter;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        GamCustomNative adapter = nativeAdapter;
        if (adapter.loggingEnabled) {
            Log.i("AnyManagerGAMCustomNative", "onNativeAdLoaded");
        }
        // Mapping comes first so the mapper passed to onSuccess already carries the assets; a
        // throw from onSuccess leaves adCallback unset and is only logged.
        adapter.mapAssets(nativeAd);
        try {
            adapter.adCallback = (MediationNativeAdCallback) adapter.loadCallback.onSuccess(adapter);
        } catch (Throwable t) {
            if (adapter.loggingEnabled) {
                Log.e("AnyManagerGAMCustomNative", "onNativeAdLoaded AdMob listener failed", t);
            }
        }
    }
}
