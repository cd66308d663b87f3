// Stand-in for AppLovin's u0 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class u0 {
    public static void g(Object... args) {
    }
}
