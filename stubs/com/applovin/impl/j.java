// Stand-in for AppLovin's j (obfuscated internal, no behaviour).
package com.applovin.impl;

public class j {
    public static void a(Object... args) {
    }

    public static class b {
    }
}
