// Stand-in for ironSource LevelPlay's Va (obfuscated internal, no behaviour).
package com.ironsource;

public class Va {
    public static void p(Object... args) {
    }
}
