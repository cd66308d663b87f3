// Stand-in for AppLovin's AppLovinAdClickListener (type only).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
