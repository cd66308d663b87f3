package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import jp.cynezo.npbdata.screen.AdHideReward;
import jp.cynezo.npbdata.screen.home.HomePlayer;

/**
 * Kind 0: the ad-hiding screen's button waits for its rewarded ad, then shows it. The HomePlayer
 * form (the player lists' reward dialog) loads its kind-90 request for the intent, then does the same.
 */
public final class RewardClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final AdHideReward screen;
    public final HomePlayer player;
    public final RewardRequest request;
    public final Intent intent;

    public RewardClickListener(int kind, Context context, AdHideReward screen) {
        this.kind = kind;
        this.context = context;
        this.screen = screen;
        this.player = null;
        this.request = null;
        this.intent = null;
    }

    public RewardClickListener(HomePlayer player, RewardRequest request, Context context, Intent intent) {
        this.kind = 1;
        this.context = context;
        this.screen = null;
        this.player = player;
        this.request = request;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        // Only the kind-0 constructor sets screen, so this click needs that form.
        AdHideReward.showLoadingDialog(context, screen.adLoader);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent and activity are set before load, so the reward callback has them when it
        // launches.
        request.launchIntent = intent;
        // context must be an Activity in this form, or the cast throws.
        request.hostActivity = (Activity) context;
        request.load();
        // The loading dialog opens right after load starts, while loadState is 1.
        AdHideReward.showLoadingDialog(context, request);
    }
}
