// Stand-in for ironSource LevelPlay's Mf (obfuscated internal, no behaviour).
package com.ironsource;

public class Mf {
    public static void f(Object... args) {
    }

    public static void h(Object... args) {
    }
}
