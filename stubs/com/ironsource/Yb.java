// Stand-in for ironSource LevelPlay's Yb (obfuscated internal, no behaviour).
package com.ironsource;

public class Yb {
    public static void P(Object... args) {
    }
}
