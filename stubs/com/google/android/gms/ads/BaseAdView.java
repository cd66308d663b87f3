// Stand-in for Google Mobile Ads' BaseAdView: loadAd fills it with the placeholder ad and tells the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.PlaceholderAd;

public class BaseAdView extends FrameLayout {
    private AdListener listener;
    private String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.fail) {
                if (listener != null) listener.onAdFailedToLoad(PlaceholderAd.noFill());
                return;
            }
            removeAllViews();
            addView(PlaceholderAd.view(getContext()));
            if (listener != null) {
                listener.onAdLoaded();
                // Impression fires right after load here, while the real SDK reports it only once
                // the ad is shown.
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
