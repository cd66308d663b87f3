// Stand-in for ironSource LevelPlay's x9 (obfuscated internal, no behaviour).
package com.ironsource;

public class x9 {
    public static void c(Object... args) {
    }

    public static void b(Object... args) {
    }
}
