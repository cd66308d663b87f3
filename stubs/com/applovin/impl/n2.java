// Stand-in for AppLovin's n2 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class n2 {
    public static void c(Object... args) {
    }
}
