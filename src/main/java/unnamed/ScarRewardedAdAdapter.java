/*
 * Rewarded-ad adapter that keeps the handler and listener it is given and creates its three
 * callback objects, each built with a reference to this adapter and an integer tag.
 */
package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarRewardedAdAdapter extends ScarAdBase {
    public final ScarRewardedAdHandler handler;
    public final FullScreenCallbackDispatcher errorCallback;
    public final CallbackHolder showCallback;
    public final RewardedLoadCallback loadCallback;
    public final ScarAdListener listener;

    public ScarRewardedAdAdapter(ScarRewardedAdHandler scarRewardedAdHandler, ScarAdListener adListener) {
        loadCallback = new RewardedLoadCallback(this, 4);
        showCallback = new CallbackHolder(this, 1);
        errorCallback = new FullScreenCallbackDispatcher(this,6);
        handler = scarRewardedAdHandler;
        listener = adListener;
    }
}
