/*
 * Adapts a bid-based banner ad into a mediation banner ad. loadAd reads the mediation
 * configuration and then does one of three things: fails early, builds the ad from a cached bid
 * response, or fetches a new bid, passing this object as the listener. The ad-event callbacks that
 * follow forward to the mediation callbacks, and onAdLoaded creates the view and obtains
 * bannerCallback from onSuccess. The expected width and height are kept here and read when the
 * view is built. Each callback catches RuntimeException and reports it instead of letting it
 * escape.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.amazon.device.ads.DTBExpectedSizeProvider;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import java.util.HashSet;

public final class ApsAdMobBannerLoader implements MediationBannerAd, ApsAdListener, DTBExpectedSizeProvider {
    public MediationBannerAdCallback bannerCallback;
    /**
     * Shared by every instance and passed to fetchBid on each fresh fetch.
     */
    public static final HashSet loadedBids = new HashSet();
    public final MediationAdLoadCallback loadCallback;
    public final MediationBannerAdConfiguration adConfiguration;
    /**
     * Both start at 0 and change only through the setters; onAdLoaded passes them into the view
     * factory.
     */
    public int expectedWidth;
    public int expectedHeight;
    public ApsBannerView adView;
    public AdSize adSize;

    public ApsAdMobBannerLoader(MediationBannerAdConfiguration adConfiguration, MediationAdLoadCallback loadCallback) {
        this.expectedWidth = 0;
        this.expectedHeight = 0;
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
    }

    /**
     * Only the version "2.0" path can succeed; a missing version key or any other version reports
     * an upgrade error and fails the load callback.
     */
    public final void loadAd(ApsRequestHelper apsRequestHelper, String adId) {
        MediationAdLoadCallback mediationAdLoadCallback = this.loadCallback;
        MediationBannerAdConfiguration mediationBannerAdConfiguration = this.adConfiguration;
        ApsRequestHelper requestHelper = new ApsRequestHelper(2, false);
        try {
            ApsRequestHelper callbackHelper = new ApsRequestHelper(mediationAdLoadCallback, 23);
            Bundle mediationExtras = mediationBannerAdConfiguration.getMediationExtras();
            this.adSize = mediationBannerAdConfiguration.getAdSize();
            Context context = mediationBannerAdConfiguration.getContext();
            String serverParameter;
            // Server parameters may be absent, in which case null is passed on as the parameter.
            if (mediationBannerAdConfiguration.getServerParameters() != null) {
                serverParameter = mediationBannerAdConfiguration.getServerParameters().getString("parameter");
            } else {
                serverParameter = null;
            }
            if (mediationExtras.containsKey("amazon_custom_event_adapter_version")) {
                // The "1.0" default applies only if the key maps to null, and it then falls
                // through to the upgrade error.
                String adapterVersion = mediationExtras.getString("amazon_custom_event_adapter_version", "1.0");
                if (adapterVersion.equals("2.0")) {
                    String requestId = mediationExtras.getString("amazon_custom_event_request_id");
                    // A null lookup result, or an entry whose response is null, falls through to a
                    // fresh fetch below.
                    BidCacheEntry cachedBid = com.amazon.device.ads.a.c(requestId);
                    if (cachedBid != null) {
                        // A recorded failure for this request id ends the load at once without
                        // refetching.
                        if (cachedBid.failed) {
                            AdLog.warn("i", "Fail to load custom banner ad in loadAd because previous bid requests failure");
                            mediationAdLoadCallback.onFailure(new AdError(3, "Fail to load custom banner ad in loadAd because previous bid requests failure", "com.amazon.device.ads"));
                            return;
                        }
                        AdResponse adResponse = (AdResponse) cachedBid.getResponse();
                        if (adResponse != null) {
                            // Returning here keeps the fetch below from also running for the same
                            // request.
                            requestHelper.loadFromBid(adResponse, context, callbackHelper, serverParameter, requestId, this);
                            return;
                        }
                    }
                    requestHelper.fetchBid(context, callbackHelper, mediationExtras, serverParameter, loadedBids, this, apsRequestHelper, adId);
                    return;
                }
            }
            ErrorReporter.report(4, 2, "Please upgrade to APS API since we don't support migration through DTB API", null);
            mediationAdLoadCallback.onFailure(new AdError(3, "Please upgrade to APS API since we don't support migration through DTB API", "com.amazon.device.ads"));
        } catch (RuntimeException e) {
            ErrorReporter.report(1, 1, "Fail to execute loadAd method during runtime in APSAdMobBannerCustomEventLoader class", e);
            AppUtils.notifyFailure(3, "Fail to load custom banner ad in loadAd", "com.amazon.device.ads", mediationAdLoadCallback);
        }
    }

    @Override
    public final void onAdClicked(AdResponse adResponse) {
        // bannerCallback is null until onAdLoaded has run with a load callback, so an earlier call
        // throws NullPointerException, which the catch reports.
        try {
            this.bannerCallback.reportAdClicked();
        } catch (RuntimeException e) {
            ErrorReporter.report(1, 1, "Fail to execute onAdClicked method during runtime in APSAdMobBannerCustomEventLoader class", e);
        }
    }

    @Override
    public final void onAdClosed(AdResponse adResponse) {
        try {
            this.bannerCallback.onAdClosed();
        } catch (RuntimeException e) {
            ErrorReporter.report(1, 1, "Fail to execute onAdClosed method during runtime in APSAdMobBannerCustomEventLoader class", e);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdResponse adResponse) {
        try {
            if (this.loadCallback != null) {
                this.loadCallback.onFailure(new AdError(3, "Custom banner ad failed to load", "com.amazon.device.ads"));
            }
        } catch (RuntimeException e) {
            ErrorReporter.report(1, 1, "Fail to execute onAdFailed method during runtime in APSAdMobBannerCustomEventLoader class", e);
        }
    }

    @Override
    public final void onAdLoaded(AdResponse adResponse) {
        try {
            // Uses the size captured in loadAd; if adSize was never set, the NullPointerException
            // is caught below and no success is signalled.
            this.adView = ApsViewFactory.createBannerView(adResponse.getMarkup(), this.adSize.getWidth(), this.adSize.getHeight(), this.expectedWidth, this.expectedHeight);
            if (this.loadCallback != null) {
                // onSuccess returns the callback that the click, open and close events later use.
                this.bannerCallback = (MediationBannerAdCallback) this.loadCallback.onSuccess(this);
            }
        } catch (RuntimeException e) {
            ErrorReporter.report(1, 1, "Fail to execute onAdLoaded method during runtime in APSAdMobBannerCustomEventLoader class", e);
        }
    }

    @Override
    public final void onAdOpen(AdResponse adResponse) {
        try {
            this.bannerCallback.onAdOpened();
        } catch (RuntimeException e) {
            ErrorReporter.report(1, 1, "Fail to execute onAdOpen method during runtime in APSAdMobBannerCustomEventLoader class", e);
        }
    }

    /**
     * Impressions are not forwarded.
     */
    @Override
    public final void onImpressionFired(AdResponse adResponse) {
    }

    @Override
    public final int getExpectedHeight() {
        return this.expectedHeight;
    }

    @Override
    public final int getExpectedWidth() {
        return this.expectedWidth;
    }

    @Override
    public final View getView() {
        // Null until onAdLoaded builds the view.
        return this.adView;
    }

    @Override
    public final void setExpectedHeight(int i) {
        this.expectedHeight = i;
    }

    @Override
    public final void setExpectedWidth(int i) {
        this.expectedWidth = i;
    }

    /**
     * Ignored; only onAdFailedToLoad reports a failure to the load callback.
     */
    @Override
    public final void onAdError(AdResponse adResponse) {
    }
}
