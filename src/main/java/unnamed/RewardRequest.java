package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * A rewarded-ad request: 80 hides ads (AdHideReward), 90 opens the player lists (HomePlayer).
 * RewardedLoadCallback kind 0 sets its ad and load state (0 idle, 1 loading, 2 loaded, 3 failed).
 */
public class RewardRequest implements OnUserEarnedRewardListener {
    public final Context context;
    public final int kind;
    public RewardedAd rewardedAd;
    /**
     * Volatile because RewardLoadCallback polls it from a background thread.
     */
    public volatile int loadState;
    public Intent launchIntent;
    public Activity hostActivity;

    public RewardRequest(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Loads the rewarded ad: state 1 until RewardedLoadCallback sets 2 (loaded) or 3 (failed). */
    public void load() {
        // Set before the load call, so a waiter started right after already sees loading.
        loadState = 1;
        RewardedAd.load(context, "YOUR_REWARDED_AD_UNIT_ID_" + kind, new AdRequest.Builder().build(), new RewardedLoadCallback(this, 0));
    }

    /**
     * 80: one more reward (RewardDisableAdsCnt) from now (RewardDisableAdsTime). 90: the player lists
     * are open for an hour from now (RewardPlayerListTime) and the chosen list starts.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        PrefStore prefs = new PrefStore("PermanentPref");
        // Every kind other than 90 takes the ad-hiding path.
        if (kind == 90) {
            prefs.putLong(context, "RewardPlayerListTime", System.currentTimeMillis());
            // Posted to the main looper so the launch runs on the UI thread.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(4, new RequestLauncher(this), hostActivity));
        } else {
            // Read, add one, write back: a stored 2 becomes 3.
            prefs.putInt(context, prefs.getInt(context, 0, "RewardDisableAdsCnt") + 1, "RewardDisableAdsCnt");
            prefs.putLong(context, "RewardDisableAdsTime", System.currentTimeMillis());
        }
    }
}
