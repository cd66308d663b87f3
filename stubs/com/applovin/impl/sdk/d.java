// Stand-in for AppLovin's d (obfuscated internal, no behaviour).
package com.applovin.impl.sdk;

public class d {
    public static void b(Object... args) {
    }
}
