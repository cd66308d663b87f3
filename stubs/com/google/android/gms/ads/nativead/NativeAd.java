// Stand-in for Google Mobile Ads' NativeAd: the placeholder native ad ("Ad" headline, grey icon and media).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private Image icon;
    private MediaContent media;
    public boolean destroyed;

    public NativeAd(Context context) {
        icon = new Image() {
            @Override
            public Drawable getDrawable() { return new ColorDrawable(Color.GRAY); }
        };
        media = new MediaContent();
    }

    /**
     * Fixed text, unlike the real NativeAd, whose assets come from the loaded ad.
     */
    public String getHeadline() { return "Ad"; }

    public String getBody() { return "Placeholder ad"; }

    public String getCallToAction() { return "Open"; }

    public String getAdvertiser() { return "Advertiser"; }

    public String getPrice() { return null; }

    public Double getStarRating() { return null; }

    public Image getIcon() { return icon; }

    public MediaContent getMediaContent() { return media; }

    public void destroy() { destroyed = true; }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
