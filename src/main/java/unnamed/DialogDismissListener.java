package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.function.Consumer;

/**
 * After the wait: closes the loading dialog and shows the rewarded ad if it loaded; the reward
 * raises RewardDisableAdsCnt and stamps RewardDisableAdsTime.
 */
public final class DialogDismissListener implements Consumer {
    public final AlertDialog dialog;
    public final RewardRequest request;
    public final Context context;

    public DialogDismissListener(AlertDialog dialog, RewardRequest request, Context context) {
        this.dialog = dialog;
        this.request = request;
        this.context = context;
    }

    @Override
    public void accept(Object result) {
        dialog.dismiss();
        if (request.rewardedAd == null || !(context instanceof Activity)) {
            return;
        }
        request.rewardedAd.show((Activity) context, reward -> {
            PrefStore prefs = new PrefStore("PermanentPref");
            prefs.putInt(context, prefs.getInt(context, 0, "RewardDisableAdsCnt") + 1, "RewardDisableAdsCnt");
            prefs.putLong(context, "RewardDisableAdsTime", System.currentTimeMillis());
        });
        request.rewardedAd = null;
        request.loadState = 0;
    }
}
