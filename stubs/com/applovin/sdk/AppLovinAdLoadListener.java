// Stand-in for AppLovin's AppLovinAdLoadListener (type only).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
