// Stand-in for AppLovin's e2 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class e2 {
    public static void b(Object... args) {
    }
}
