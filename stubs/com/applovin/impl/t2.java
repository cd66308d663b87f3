// Stand-in for AppLovin's t2 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class t2 {
    public static void x(Object... args) {
    }

    public static void y(Object... args) {
    }

    public static void A(Object... args) {
    }

    public static void c(Object... args) {
    }

    public static void i(Object... args) {
    }

    public static void K(Object... args) {
    }

    public static void D(Object... args) {
    }

    public static void w(Object... args) {
    }

    public static void C(Object... args) {
    }
}
