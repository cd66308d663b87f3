// Stand-in for AppLovin's MaxFullscreenAdImpl (obfuscated internal, no behaviour).
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void p(Object... args) {
    }

    public static void d(Object... args) {
    }

    public static void o(Object... args) {
    }

    public static class b {
        public static void d(Object... args) {
        }
    }
}
