// Stand-in for Unity Ads's LevelPlayBannerAdViewListener (type only).
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
