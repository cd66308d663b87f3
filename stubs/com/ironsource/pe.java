// Stand-in for ironSource LevelPlay's pe (obfuscated internal, no behaviour).
package com.ironsource;

public class pe {
    public static void f(Object... args) {
    }
}
