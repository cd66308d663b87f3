// Stand-in for ironSource LevelPlay's IronSourceNativeAdAdapter (obfuscated internal, no behaviour).
package com.ironsource.adapters.ironsource.nativeAd;

public class IronSourceNativeAdAdapter {
    public static void a(Object... args) {
    }
}
