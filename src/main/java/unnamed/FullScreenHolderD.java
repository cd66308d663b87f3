package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/** Unity SCAR rewarded holder: load and full-screen events go to handler, the ad to listener. */
public final class FullScreenHolderD extends ScarAdBase {
    public final ScarRewardedAdHandler handler;
    public final ScarAdListener listener;
    public final FullScreenContentCallback errorCallback;

    public FullScreenHolderD(ScarRewardedAdHandler handler, ScarAdListener listener) {
        this.handler = handler;
        this.listener = listener;
        // Created last, after handler and listener are assigned, so the dispatcher built with this
        // holder sees both fields set.
        this.errorCallback = new FullScreenCallbackDispatcher(this, 7);
    }
}
