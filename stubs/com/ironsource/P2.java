// Stand-in for ironSource LevelPlay's P2 (obfuscated internal, no behaviour).
package com.ironsource;

public class P2 {
    public static void d(Object... args) {
    }

    public static void f(Object... args) {
    }

    public static void e(Object... args) {
    }
}
