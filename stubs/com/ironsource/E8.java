// Stand-in for ironSource LevelPlay's E8 (obfuscated internal, no behaviour).
package com.ironsource;

public class E8 {
    public static void b(Object... args) {
    }

    public static class b {
    }
}
