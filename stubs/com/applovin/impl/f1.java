// Stand-in for AppLovin's f1 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class f1 {
    public static void c(Object... args) {
    }

    public static void d(Object... args) {
    }
}
