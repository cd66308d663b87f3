// Stand-in for AppLovin's AppLovinNativeAdEventListener (type only).
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
