// Stand-in for AppLovin's MaxNativeAdView (obfuscated internal, no behaviour).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(Object... args) {
    }
}
