package unnamed;

import android.content.Context;

import jp.cynezo.npbdata.screen.AdHideReward;

/** Whether ads are off for this user (the three names are one test). */
public final class NetworkUtils {
    public static boolean isAdFree(Context context) {
        return AdHideReward.isRewardAdsDisabled(context);
    }

    public static boolean isConnected(Context context) {
        return isAdFree(context);
    }

    public static boolean isOffline(Context context) {
        return isAdFree(context);
    }
}
