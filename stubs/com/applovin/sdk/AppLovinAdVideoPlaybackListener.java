// Stand-in for AppLovin's AppLovinAdVideoPlaybackListener (type only).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
