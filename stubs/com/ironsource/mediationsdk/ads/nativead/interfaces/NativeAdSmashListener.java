// Stand-in for ironSource LevelPlay's NativeAdSmashListener (type only).
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
