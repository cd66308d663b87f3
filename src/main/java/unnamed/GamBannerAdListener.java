/*
 * Bridges a Google Ad Manager banner into the mediation API. As an AdListener it receives the
 * banner's events and relays them to the MediationAdLoadCallback while loading, and to the
 * MediationBannerAdCallback afterwards. Only a successful onAdLoaded sets callback, so click,
 * impression, open and close events before that are dropped. Every relay sits in a try/catch for
 * Throwable, so a failing listener does not propagate into the ads SDK, and logging happens only
 * when loggingEnabled is true.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class GamBannerAdListener extends AdListener implements MediationBannerAd {
    public final MediationBannerAdConfiguration adConfiguration;
    /**
     * Off by default; it gates both info and error logs.
     */
    public boolean loggingEnabled = false;
    public final MediationAdLoadCallback loadCallback;
    /**
     * Post-load callback returned by onSuccess. It stays null until a load succeeds and is cleared
     * after a successful close.
     */
    public MediationBannerAdCallback callback;
    /**
     * Returned by getView. Nothing in this class assigns it, so it stays null until set from
     * outside.
     */
    public AdManagerAdView adView;

    public GamBannerAdListener(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        this.adConfiguration = mediationBannerAdConfiguration;
        this.loadCallback = mediationAdLoadCallback;
    }

    @Override
    public final View getView() {
        return this.adView;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.loggingEnabled) {
            Log.i("AnyManagerGAMCustomBanner", "onAdClicked");
        }
        // Read into a local before the null check, so the check and the call use the same
        // reference.
        MediationAdCallback mediationAdCallback = this.callback;
        if (mediationAdCallback != null) {
            try {
                mediationAdCallback.reportAdClicked();
            } catch (Throwable t2) {
                if (this.loggingEnabled) {
                    Log.e("AnyManagerGAMCustomBanner", "onAdClicked AdMob listener failed", t2);
                }
            }
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (this.loggingEnabled) {
            Log.i("AnyManagerGAMCustomBanner", "onAdClosed");
        }
        MediationAdCallback mediationAdCallback = this.callback;
        if (mediationAdCallback != null) {
            try {
                mediationAdCallback.onAdClosed();
                // Cleared only after onAdClosed returns normally, so later events are no longer
                // forwarded. If onAdClosed throws, callback is kept.
                this.callback = null;
            } catch (Throwable t2) {
                if (this.loggingEnabled) {
                    Log.e("AnyManagerGAMCustomBanner", "onAdClose AdMob callback failed", t2);
                }
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (this.loggingEnabled) {
            Log.i("AnyManagerGAMCustomBanner", "Ad Failed to Load with error: " + loadAdError);
        }
        try {
            // Load failures go straight to the load callback, which needs no earlier success.
            this.loadCallback.onFailure(loadAdError);
        } catch (Throwable t2) {
            if (this.loggingEnabled) {
                Log.e("AnyManagerGAMCustomBanner", "onError AdMob listener failed", t2);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if (this.loggingEnabled) {
            Log.i("AnyManagerGAMCustomBanner", "onAdImpression");
        }
        MediationAdCallback mediationAdCallback = this.callback;
        if (mediationAdCallback != null) {
            try {
                mediationAdCallback.reportAdImpression();
            } catch (Throwable t2) {
                if (this.loggingEnabled) {
                    Log.e("AnyManagerGAMCustomBanner", "reportAdImpression callback failed", t2);
                }
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (this.loggingEnabled) {
            Log.i("AnyManagerGAMCustomBanner", "onAdLoaded");
        }
        try {
            // onSuccess returns the callback for post-load events. If it throws, callback keeps
            // its previous value.
            this.callback = (MediationBannerAdCallback) this.loadCallback.onSuccess(this);
        } catch (Throwable t2) {
            if (this.loggingEnabled) {
                Log.i("AnyManagerGAMCustomBanner", "Banner Ad Loaded callback failed");
            }
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if (this.loggingEnabled) {
            Log.i("AnyManagerGAMCustomBanner", "onAdOpened");
        }
        MediationAdCallback mediationAdCallback = this.callback;
        if (mediationAdCallback != null) {
            try {
                mediationAdCallback.onAdOpened();
            } catch (Throwable t2) {
                if (this.loggingEnabled) {
                    Log.e("AnyManagerGAMCustomBanner", "onAdOpen AdMob listener failed", t2);
                }
            }
        }
    }
}
