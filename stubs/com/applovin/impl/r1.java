// Stand-in for AppLovin's r1 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class r1 {
    public static void e(Object... args) {
    }
}
