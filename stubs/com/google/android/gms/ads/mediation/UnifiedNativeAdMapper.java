// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper: the native assets an adapter hands back.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Map;

public abstract class UnifiedNativeAdMapper {
    private String headline, body, callToAction, advertiser, price;
    private Double starRating;
    private NativeAd.Image icon;

    public void setHeadline(String s) { headline = s; }

    public String getHeadline() { return headline; }

    public void setBody(String s) { body = s; }

    public String getBody() { return body; }

    public void setCallToAction(String s) { callToAction = s; }

    public String getCallToAction() { return callToAction; }

    public void setAdvertiser(String s) { advertiser = s; }

    public String getAdvertiser() { return advertiser; }

    public void setPrice(String s) { price = s; }

    public String getPrice() { return price; }

    public void setStarRating(Double d) { starRating = d; }

    public Double getStarRating() { return starRating; }

    public void setIcon(NativeAd.Image image) { icon = image; }

    public NativeAd.Image getIcon() { return icon; }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {}

    public void untrackView(View view) {}
}
