// Stand-in for ironSource LevelPlay's v9 (obfuscated internal, no behaviour).
package com.ironsource;

public class v9 {
    public static void c(Object... args) {
    }

    public static void b(Object... args) {
    }
}
