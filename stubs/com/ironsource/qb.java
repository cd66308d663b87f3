// Stand-in for ironSource LevelPlay's qb (obfuscated internal, no behaviour).
package com.ironsource;

public class qb {
    public static void e(Object... args) {
    }
}
