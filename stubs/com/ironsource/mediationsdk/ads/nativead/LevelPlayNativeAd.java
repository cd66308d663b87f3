// Stand-in for ironSource LevelPlay's LevelPlayNativeAd (obfuscated internal, no behaviour).
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void b(Object... args) {
    }
}
