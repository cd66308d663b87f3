package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** Keeps the rewarded ad RewardedLoadCallback kind 3 loads and tells its listener. */
public final class RewardedAdLoader {
    /**
     * Null until a load succeeds.
     */
    public RewardedAd rewardedAd;
    public final LoadListener loadListener;

    public RewardedAdLoader(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface LoadListener {
        void onAdLoaded();

        void onAdFailedToLoad(LoadAdError error);
    }
}
