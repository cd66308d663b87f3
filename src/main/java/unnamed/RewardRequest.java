package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** A rewarded-ad request (80 hides ads, 90 opens the player lists); the reward flow is the reward screens'. */
public class RewardRequest {
    public final Context context;
    public final int kind;
    public Intent launchIntent;
    public Activity hostActivity;

    public RewardRequest(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
