// Stand-in for AppLovin's c6 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class c6 {
    public static void f(Object... args) {
    }
}
