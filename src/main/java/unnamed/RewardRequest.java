package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** A rewarded-ad request (80 hides ads, 90 opens the player lists); RewardedLoadCallback kind 0 sets its ad and load state. */
public class RewardRequest {
    public final Context context;
    public final int kind;
    public RewardedAd rewardedAd;
    public int loadState;
    public Intent launchIntent;
    public Activity hostActivity;

    public RewardRequest(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
