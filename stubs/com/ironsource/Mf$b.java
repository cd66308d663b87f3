// Stand-in for ironSource LevelPlay's Mf$b (obfuscated internal, no behaviour).
package com.ironsource;

public class Mf$b {
    public static void b(Object... args) {
    }
}
