// Stand-in for Unity Ads's InterstitialAd (type only).
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAd {
}
