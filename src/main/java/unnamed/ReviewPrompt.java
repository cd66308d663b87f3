package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * An interstitial ad (slot 30 on home, 40 in WebViewer). The constructor keeps the activity only:
 * WebViewer builds it before it is attached.
 */
public class ReviewPrompt {
    public final Activity activity;
    public final int slot;
    public InterstitialAd loadedAd;

    public ReviewPrompt(Activity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    public void load() {
        // The ad unit id ends with the slot number, so slot 30 and slot 40 load different units.
        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID_" + slot,
                new com.google.android.gms.ads.AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loadedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load drops any earlier ad, so tryShow then returns false.
                        loadedAd = null;
                    }
                });
    }

    /** Shows the loaded ad and runs onClosed when it is dismissed; false when there is none to show. */
    public boolean tryShow(final Runnable onClosed) {
        InterstitialAd ad = loadedAd;
        // While the activity is finishing, the ad is kept for a later try and nothing is shown.
        if (ad == null || activity.isFinishing()) {
            return false;
        }
        // Cleared before showing, so an ad is shown at most once; load must run again for another.
        loadedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // onClosed runs only on dismissal. If the ad fails to show, it is not called.
                onClosed.run();
            }
        });
        ad.show(activity);
        return true;
    }

    public boolean show(Runnable onClosed) {
        return tryShow(onClosed);
    }
}
