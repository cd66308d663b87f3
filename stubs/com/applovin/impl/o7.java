// Stand-in for AppLovin's o7 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class o7 {
    public static Object e1(Object... args) {
        return null;
    }
}
