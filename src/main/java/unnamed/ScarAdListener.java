package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** Unity SCAR load listener; receives the loaded rewarded ad. */
public abstract class ScarAdListener {
    /**
     * Null until it is assigned.
     */
    public RewardedAd rewardedAd;

    public abstract void onAdLoaded();
}
