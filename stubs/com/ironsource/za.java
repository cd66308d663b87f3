// Stand-in for ironSource LevelPlay's za (obfuscated internal, no behaviour).
package com.ironsource;

public class za {
    public static void b(Object... args) {
    }
}
