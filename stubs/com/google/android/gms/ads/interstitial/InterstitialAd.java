// Stand-in for Google Mobile Ads' InterstitialAd: show reports shown, impression and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import adstandin.PlaceholderAd;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.fail) loadCallback.onAdFailedToLoad(PlaceholderAd.noFill());
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * Nothing is displayed, and dismissal follows at once, whereas the real ad stays until the
     * user closes it.
     */
    public void show(Activity activity) {
        PlaceholderAd.post(() -> {
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
