// Stand-in for AppLovin's AppLovinFullscreenActivity (obfuscated internal, no behaviour).
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void c(Object... args) {
    }

    public static void a(Object... args) {
    }
}
