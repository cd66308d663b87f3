// Stand-in for Unity Ads's ScarRewardedAdHandler (the SCAR rewarded events; no behaviour).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToShow(int code, String message) {
    }

    public void onAdFailedToLoad(int code, String message) {
    }
}
