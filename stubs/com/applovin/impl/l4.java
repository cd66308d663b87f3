// Stand-in for AppLovin's l4 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class l4 {
    public static void i(Object... args) {
    }

    public static void q(Object... args) {
    }

    public static void o(Object... args) {
    }

    public static void l(Object... args) {
    }

    public static void j(Object... args) {
    }

    public static void n(Object... args) {
    }

    public static void m(Object... args) {
    }

    public static void r(Object... args) {
    }

    public static void s(Object... args) {
    }

    public static void t(Object... args) {
    }

    public static void p(Object... args) {
    }
}
