package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/** Unity SCAR full-screen holder whose events FullScreenCallbackDispatcher passes to handler. */
public final class FullScreenHolderA {
    /**
     * Set once in the constructor; this holder's events reach it.
     */
    public final ScarRewardedAdHandler handler;

    public FullScreenHolderA(ScarRewardedAdHandler handler) {
        this.handler = handler;
    }
}
