/*
 * Defers one ad callback so it can run later as a Runnable. An int code fixed at construction
 * picks which event method is invoked on the owner's m field, and every branch passes the owner's
 * k.
 */
package unnamed;

public final class AdCallbackRunnable implements Runnable {
    public final int callbackType;
    public final com.amazon.device.ads.d owner;

    public AdCallbackRunnable(com.amazon.device.ads.d interstitialAd, int callbackType) {
        this.callbackType = callbackType;
        this.owner = interstitialAd;
    }

    @Override
    public final void run() {
        // Codes 1 to 4 map to error, left-application, failed and loaded. Code 0 leaves the switch
        // and reaches the click call below, and any other code is treated as video completed.
        switch (this.callbackType) {
            default: {
                this.owner.m.onVideoCompleted(this.owner.k);
                return;
            }
            case 4: {
                this.owner.m.onAdLoaded(this.owner.k);
                return;
            }
            case 3: {
                this.owner.m.onAdFailed(this.owner.k);
                return;
            }
            case 2: {
                this.owner.m.onAdLeftApplication(this.owner.k);
                return;
            }
            case 1: {
                this.owner.m.onAdError(this.owner.k);
                return;
            }
            case 0: 
        }
        this.owner.m.onAdClicked(this.owner.k);
    }
}
