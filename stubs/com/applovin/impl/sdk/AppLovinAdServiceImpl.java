// Stand-in for AppLovin's AppLovinAdServiceImpl (obfuscated internal, no behaviour).
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void e(Object... args) {
    }
}
