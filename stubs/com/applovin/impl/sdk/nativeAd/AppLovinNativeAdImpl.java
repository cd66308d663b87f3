// Stand-in for AppLovin's AppLovinNativeAdImpl (type only).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
