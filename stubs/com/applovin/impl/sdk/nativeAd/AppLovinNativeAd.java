// Stand-in for AppLovin's AppLovinNativeAd (type only).
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAd {
}
