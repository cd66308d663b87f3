// Stand-in for AppLovin's h (obfuscated internal, no behaviour).
package com.applovin.impl.mediation;

public class h {
    public static void o(Object... args) {
    }

    public static void i(Object... args) {
    }

    public static void m(Object... args) {
    }

    public static void q(Object... args) {
    }

    public static void l(Object... args) {
    }

    public static void b(Object... args) {
    }

    public static void d(Object... args) {
    }
}
