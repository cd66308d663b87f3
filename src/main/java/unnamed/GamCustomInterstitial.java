/*
 * Mediation interstitial adapter that shows the ad held in gamInterstitialAd. showAd needs an
 * Activity. With one, it shows the ad if present and logs the outcome only when loggingEnabled is
 * set. With any other context, it reports an AdError with code 1 through adCallback. Nothing in
 * this class assigns gamInterstitialAd or adCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

/* Interstitial adapter for GAM wrapping an AdManagerInterstitialAd. */
public final class GamCustomInterstitial implements MediationInterstitialAd {
	public final MediationAdLoadCallback loadCallback;
	public AdManagerInterstitialAd gamInterstitialAd;
	public MediationInterstitialAdCallback adCallback;
	public boolean loggingEnabled = false;

	public GamCustomInterstitial (MediationInterstitialAdConfiguration adConfiguration,
	                              MediationAdLoadCallback callback) {
		// Only the load callback is kept; the configuration argument is not stored.
		loadCallback = callback;
	}

	// Method of MediationInterstitialAd
	@Override
	public final void showAd (Context context) {
		// show interstitial only if current Activity is given
		if (context instanceof Activity) {
			InterstitialAd interstitialAd = gamInterstitialAd;
			if (interstitialAd != null) {
				// Any Throwable from show is caught, so a failure never reaches the caller and is
				// at most logged.
				try {
					interstitialAd.show((Activity) context);
					if (loggingEnabled) {
						Log.i("AnyManagerGAMCustomInterstitial", "Ad will show now");
					}
				} catch (Throwable e) {
					if (loggingEnabled) {
						Log.e("AnyManagerGAMCustomInterstitial", "Could not show Interstitial Ad", e);
					}
				}
			} else {
				// A missing ad is not reported to adCallback, only logged.
				if (loggingEnabled) {
					Log.d("AnyManagerGAMCustomInterstitial", "The interstitial ad wasn't ready yet.");
				}
			}
		} else {
			MediationInterstitialAdCallback adCallback = this.adCallback;
			AdError error = new AdError(1, "No Activity Context", "");
			adCallback.onAdFailedToShow(error);
		}
	}
}
