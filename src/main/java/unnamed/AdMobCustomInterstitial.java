package unnamed;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/** AdMob-side interstitial adapter state read by FullScreenCallbackDispatcher type 0. */
public final class AdMobCustomInterstitial {
    public MediationInterstitialAdCallback adCallback;
    /**
     * Starts off; both fields are left for the dispatcher to read.
     */
    public boolean loggingEnabled = false;
}
