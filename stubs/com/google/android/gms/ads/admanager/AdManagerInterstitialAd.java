// Stand-in for Google Mobile Ads' AdManagerInterstitialAd.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import adstandin.PlaceholderAd;

public class AdManagerInterstitialAd extends InterstitialAd {
    /**
     * Unit id and request are ignored, unlike the real SDK.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.fail) callback.onAdFailedToLoad(PlaceholderAd.noFill());
            else callback.onAdLoaded(new AdManagerInterstitialAd());
        });
    }
}
