// Stand-in for Google Mobile Ads' RewardedAd: show reports shown and impression, grants a reward of 1, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adstandin.PlaceholderAd;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.fail) loadCallback.onAdFailedToLoad(PlaceholderAd.noFill());
            else loadCallback.onAdLoaded(new RewardedAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * Nothing is displayed and the reward is granted at once, whereas the real ad grants it only
     * after the user watches enough.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        PlaceholderAd.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (listener != null) listener.onUserEarnedReward(new RewardItem() {
                public int getAmount() { return 1; }

                public String getType() { return "reward"; }
            });
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
