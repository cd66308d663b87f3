// Stand-in for AppLovin's f0 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class f0 {
    public static void a(Object... args) {
    }
}
