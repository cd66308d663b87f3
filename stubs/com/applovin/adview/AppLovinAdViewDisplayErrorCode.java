// Stand-in for AppLovin's AppLovinAdViewDisplayErrorCode (type only).
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
}
