// Stand-in for ironSource LevelPlay's B2 (obfuscated internal, no behaviour).
package com.ironsource;

public class B2 {
    public static void N(Object... args) {
    }

    public static void P(Object... args) {
    }
}
