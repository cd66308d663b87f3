// Stand-in for AppLovin's AppLovinBidTokenCollectionListener (type only).
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
