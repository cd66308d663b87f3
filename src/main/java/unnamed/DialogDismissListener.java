package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.function.Consumer;

/**
 * After the wait: closes the loading dialog and, if the rewarded ad loaded, shows it with the request
 * as its reward listener. A shown ad is used up: the request goes back to idle.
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
        // The loading dialog closes first, whether or not an ad is shown.
        dialog.dismiss();
        // Without an Activity the ad cannot be shown, so it is kept and the state stays as it is.
        if (request.rewardedAd == null || !(context instanceof Activity)) {
            return;
        }
        request.rewardedAd.show((Activity) context, request);
        // Cleared right after show, so the same ad is never shown twice.
        request.rewardedAd = null;
        request.loadState = 0;
    }
}
