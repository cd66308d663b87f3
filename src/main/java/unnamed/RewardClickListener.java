package unnamed;

import android.content.Context;
import android.view.View;

import jp.cynezo.npbdata.screen.AdHideReward;

/** Kind 0: the ad-hiding screen's button waits for its rewarded ad, then shows it. */
public final class RewardClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final AdHideReward screen;

    public RewardClickListener(int kind, Context context, AdHideReward screen) {
        this.kind = kind;
        this.context = context;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AdHideReward.showLoadingDialog(context, screen.adLoader);
    }
}
