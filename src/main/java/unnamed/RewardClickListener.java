package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import jp.cynezo.npbdata.screen.AdHideReward;
import jp.cynezo.npbdata.screen.home.HomePlayer;

/**
 * Kind 0: the ad-hiding screen's button waits for its rewarded ad, then shows it. Kind 1: the
 * player page's reward dialog loads and shows the request's rewarded ad; the reward stamps
 * RewardPlayerListTime and opens the player list.
 */
public final class RewardClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final AdHideReward screen;
    public final HomePlayer host;
    public final RewardRequest request;
    public final Intent intent;

    public RewardClickListener(int kind, Context context, AdHideReward screen) {
        this.kind = kind;
        this.context = context;
        this.screen = screen;
        this.host = null;
        this.request = null;
        this.intent = null;
    }

    public RewardClickListener(HomePlayer host, RewardRequest request, Context context, Intent intent) {
        this.kind = 1;
        this.context = context;
        this.screen = null;
        this.host = host;
        this.request = request;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        AdHideReward.showLoadingDialog(context, screen.adLoader);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.load();
        new PitcherStore(context).runAsync(new RewardLoadCallback(request, 0), result -> {
            if (request.rewardedAd == null || !(context instanceof Activity)) {
                return;
            }
            request.rewardedAd.show((Activity) context, reward -> {
                new PrefStore("PermanentPref").putLong(context, "RewardPlayerListTime", System.currentTimeMillis());
                context.startActivity(intent);
            });
        });
    }
}
