// Stand-in for AppLovin's b (obfuscated internal, no behaviour).
package com.applovin.impl.sdk;

public class b {
    public static void a(Object... args) {
    }
}
