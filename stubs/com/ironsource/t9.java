// Stand-in for ironSource LevelPlay's t9 (obfuscated internal, no behaviour).
package com.ironsource;

public class t9 {
    public static void g(Object... args) {
    }
}
