/*
 * Holds one rewarded mediation request's state: the load callback given at construction, and the
 * loaded ad and show-event callback that other code sets afterwards.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** AdMob-side rewarded adapter state: RewardedLoadCallback kind 1 fills it, FullScreenCallbackDispatcher type 1 reads it. */
public final class AdMobCustomRewarded {
    public final MediationAdLoadCallback loadCallback;
    public MediationRewardedAdCallback adCallback;
    public RewardedAd loadedAd;
    public boolean loggingEnabled = false;

    public AdMobCustomRewarded(MediationAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
