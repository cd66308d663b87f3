/*
 * Routes rewarded-ad load results to one of six owners, chosen by the kind given at construction.
 * Both callbacks switch on the same kind and cast the target to the matching type. A failed load
 * clears the stored ad or notifies the owner's listener or handler; a successful load stores the
 * ad, tells the owner, and for kinds 1, 2, 4 and the default case attaches a full-screen content
 * callback. Kinds 1 and 2 also log when logging is enabled, and kind 4 and the default case call
 * the superclass before their handler.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    /**
     * 0 is RewardRequest, 1 AdMobCustomRewarded, 2 GAMCustomRewarded, 3 RewardedAdLoader, 4
     * ScarRewardedAdAdapter, and any other value FullScreenHolderD; a target of another type
     * throws ClassCastException in the callback.
     */
    public final int kind;
    public final Object target;

    public RewardedLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                RewardRequest rewardRequest = (RewardRequest) target;
                rewardRequest.rewardedAd = null;
                // Load state 3 marks a failure here, while onAdLoaded stores 2 for success; the ad
                // reference is cleared together with the state change.
                rewardRequest.loadState = 3;
                return;
            case 1:
                AdMobCustomRewarded adMobAd = (AdMobCustomRewarded) target;
                if (adMobAd.loggingEnabled) {
                    Log.e(
                            "AnyManagerAdMobCustomRewarded",
                            "Ad failed to load with error: " + loadAdError);
                }
                // Any throwable from the listener is caught and logged only when logging is on, so
                // it does not propagate out of this callback.
                try {
                    adMobAd.loadedAd = null;
                    adMobAd.loadCallback.onFailure(loadAdError);
                    return;
                } catch (Throwable th) {
                    if (adMobAd.loggingEnabled) {
                        Log.e(
                                "AnyManagerAdMobCustomRewarded",
                                "onAdFailedToLoad GAM listener failed",
                                th);
                        return;
                    }
                    return;
                }
            case 2:
                GAMCustomRewarded gamAd = (GAMCustomRewarded) target;
                if (gamAd.loggingEnabled) {
                    Log.e(
                            "AnyManagerGAMCustomRewarded",
                            "Ad failed to load with error: " + loadAdError);
                }
                try {
                    gamAd.loadedAd = null;
                    // The stored ad is cleared before the listener runs, so it is null even if the
                    // listener throws.
                    gamAd.loadCallback.onFailure(loadAdError);
                    return;
                } catch (Throwable th2) {
                    if (gamAd.loggingEnabled) {
                        Log.e(
                                "AnyManagerGAMCustomRewarded",
                                "onAdFailedToLoad AdMob listener failed",
                                th2);
                        return;
                    }
                    return;
                }
            case 3:
                RewardedAdLoader loader = (RewardedAdLoader) target;
                loader.loadListener.onAdFailedToLoad(loadAdError);
                return;
            case 4:
                super.onAdFailedToLoad(loadAdError);
                ((ScarRewardedAdAdapter) target)
                        .handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                FullScreenHolderD fullScreenHolderD = (FullScreenHolderD) target;
                fullScreenHolderD.handler.onAdFailedToLoad(
                        loadAdError.getCode(), loadAdError.toString());
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (kind) {
            case 0:
                RewardedAd rewardedAd = (RewardedAd) obj;
                RewardRequest rewardRequest = (RewardRequest) target;
                rewardRequest.rewardedAd = rewardedAd;
                rewardRequest.loadState = 2;
                return;
            case 1:
                RewardedAd rewardedAd2 = (RewardedAd) obj;
                AdMobCustomRewarded adMobAd = (AdMobCustomRewarded) target;
                if (adMobAd.loggingEnabled) {
                    Log.i("AnyManagerAdMobCustomRewarded", "AdMob Ad was loaded.");
                }
                try {
                    // onSuccess is given the owner itself, and its return value is kept as the
                    // callback for later ad events.
                    adMobAd.adCallback =
                            (MediationRewardedAdCallback)
                                    adMobAd.loadCallback.onSuccess(adMobAd);
                    // loadedAd is only set when onSuccess returns normally; otherwise it may
                    // still be null, and the next line would throw.
                    adMobAd.loadedAd = rewardedAd2;
                } catch (Throwable th) {
                    if (adMobAd.loggingEnabled)
                        Log.e("AnyManagerAdMobCustomRewarded", "onAdLoaded GAM listener failed", th);
                }
                // Full-screen events go through a dispatcher that wraps this callback with tag 1;
                // the GAM branch uses tag 3.
                adMobAd.loadedAd.setFullScreenContentCallback(new FullScreenCallbackDispatcher(this, 1));
                return;
            case 2:
                RewardedAd rewardedAd3 = (RewardedAd) obj;
                GAMCustomRewarded gamAd = (GAMCustomRewarded) target;
                if (gamAd.loggingEnabled) {
                    Log.i("AnyManagerGAMCustomRewarded", "AdManager Ad was loaded.");
                }
                try {
                    gamAd.adCallback =
                            (MediationRewardedAdCallback)
                                    gamAd.loadCallback.onSuccess(gamAd);
                    gamAd.loadedAd = rewardedAd3;
                } catch (Throwable th2) {
                    if (gamAd.loggingEnabled)
                        Log.e("AnyManagerGAMCustomRewarded", "onAdLoaded AdMob listener failed", th2);
                }
                gamAd.loadedAd.setFullScreenContentCallback(new FullScreenCallbackDispatcher(this, 3));
                return;
            case 3:
                RewardedAd rewardedAd4 = (RewardedAd) obj;
                RewardedAdLoader loader = (RewardedAdLoader) target;
                loader.rewardedAd = rewardedAd4;
                // The ad is stored before the listener hears of the load, so the listener can read
                // it right away.
                loader.loadListener.onAdLoaded();
                return;
            case 4:
                RewardedAd rewardedAd5 = (RewardedAd) obj;
                super.onAdLoaded(rewardedAd5);
                ScarRewardedAdAdapter scarRewardedAdAdapter = (ScarRewardedAdAdapter) target;
                scarRewardedAdAdapter.handler.onAdLoaded();
                // The adapter's own callback is attached before the ad is published to its
                // listener holder; the optional adListener is notified last and is skipped when
                // null.
                rewardedAd5.setFullScreenContentCallback(scarRewardedAdAdapter.errorCallback);
                scarRewardedAdAdapter.listener.rewardedAd = rewardedAd5;
                ScarAdListener adListener = scarRewardedAdAdapter.adListener;
                if (adListener != null) {
                    adListener.onAdLoaded();
                    return;
                }
                return;
            default:
                RewardedAd rewardedAd6 = (RewardedAd) obj;
                super.onAdLoaded(rewardedAd6);
                FullScreenHolderD fullScreenHolderD = (FullScreenHolderD) target;
                // Same order as kind 4: handler, content callback, stored ad, then the optional
                // listener.
                fullScreenHolderD.handler.onAdLoaded();
                rewardedAd6.setFullScreenContentCallback(fullScreenHolderD.errorCallback);
                fullScreenHolderD.listener.rewardedAd = rewardedAd6;
                ScarAdListener adListener2 = fullScreenHolderD.adListener;
                if (adListener2 != null) {
                    adListener2.onAdLoaded();
                    return;
                }
                return;
        }
    }
}
