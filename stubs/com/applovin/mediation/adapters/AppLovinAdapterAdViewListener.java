// Stand-in for AppLovin's AppLovinAdapterAdViewListener (obfuscated internal, no behaviour).
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
    public static void a(Object... args) {
    }
}
