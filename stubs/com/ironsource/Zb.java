// Stand-in for ironSource LevelPlay's Zb (obfuscated internal, no behaviour).
package com.ironsource;

public class Zb {
    public static B l(Object... args) {
        return null;
    }
}
