/*
 * Shows a rewarded ad once loadedAd and adCallback have been set from outside. showAd needs an
 * Activity context and wraps adCallback in the handler the ad reports to, and no failure of the
 * show call escapes to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Rewarded adapter for GAM: RewardedLoadCallback kind 2 fills loadedAd and adCallback, and
 * FullScreenCallbackDispatcher type 3 reads them.
 */
public final class GAMCustomRewarded implements MediationRewardedAd {
    public final MediationAdLoadCallback loadCallback;
    public MediationRewardedAdCallback adCallback;
    public RewardedAd loadedAd;
    public boolean loggingEnabled = false;

    public GAMCustomRewarded(MediationRewardedAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        loadCallback = callback;
    }

    @Override
    public final void showAd(Context context) {
        // Showing a full-screen ad needs an Activity, so any other context is reported to
        // mediation as error code 1 instead.
        if (context instanceof Activity) {
            RewardedAd rewardedAd = loadedAd;
            // A null ad means loading has not finished or did not succeed; nothing is shown,
            // mediation is not told, and a debug line is logged only if loggingEnabled is set.
            if (rewardedAd != null) {
                try {
                    rewardedAd.show((Activity) context, new RewardedAdHandler(adCallback));
                } catch (Throwable e) {
                    if (loggingEnabled) {
                        Log.e("AnyManagerGAMCustomRewarded", "Could not show Rewarded Ad", e);
                    }
                }
            } else if (loggingEnabled) {
                Log.d("AnyManagerGAMCustomRewarded", "The rewarded ad wasn't ready yet.");
            }
        } else {
            adCallback.onAdFailedToShow(new AdError(1, "No Activity Context", ""));
        }
    }
}
