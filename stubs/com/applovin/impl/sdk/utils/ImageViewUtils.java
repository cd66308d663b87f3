// Stand-in for AppLovin's ImageViewUtils (obfuscated internal, no behaviour).
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void d(Object... args) {
    }
}
