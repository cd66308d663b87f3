// Stand-in for AppLovin's b (obfuscated internal, no behaviour).
package com.applovin.impl.sdk.ad;

public class b {
    public static Object a(Object... args) {
        return null;
    }
}
