// Stand-in for AppLovin's i5 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class i5 {
    public static void a(Object... args) {
    }
}
