// Stand-in for ironSource LevelPlay's xa (obfuscated internal, no behaviour).
package com.ironsource;

public class xa {
    public static void n(Object... args) {
    }

    public static void o(Object... args) {
    }
}
