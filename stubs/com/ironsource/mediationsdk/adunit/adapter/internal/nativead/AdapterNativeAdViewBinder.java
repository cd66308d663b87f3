// Stand-in for ironSource LevelPlay's AdapterNativeAdViewBinder (type only).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public interface AdapterNativeAdViewBinder {
}
