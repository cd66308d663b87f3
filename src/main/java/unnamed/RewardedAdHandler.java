package unnamed;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Passes a shown rewarded ad's reward to the mediation callback: video complete, then the reward. */
public final class RewardedAdHandler implements OnUserEarnedRewardListener {
    public final MediationRewardedAdCallback adCallback;

    public RewardedAdHandler(MediationRewardedAdCallback adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        adCallback.onVideoComplete();
        // Type and amount are copied into a new EarnedReward rather than passing the RewardItem
        // on.
        adCallback.onUserEarnedReward(new EarnedReward(reward.getType(), reward.getAmount()));
    }
}
