// Stand-in for ironSource LevelPlay's x1 (obfuscated internal, no behaviour).
package com.ironsource;

public class x1 {
    public static void f(Object... args) {
    }

    public static void e(Object... args) {
    }
}
