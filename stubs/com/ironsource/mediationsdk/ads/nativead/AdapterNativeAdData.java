// Stand-in for ironSource LevelPlay's AdapterNativeAdData (type only).
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
