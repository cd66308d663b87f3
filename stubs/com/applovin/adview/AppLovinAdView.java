// Stand-in for AppLovin's AppLovinAdView (type only).
package com.applovin.adview;

public class AppLovinAdView {
}
