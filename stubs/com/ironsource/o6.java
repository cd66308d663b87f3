// Stand-in for ironSource LevelPlay's o6 (obfuscated internal, no behaviour).
package com.ironsource;

public class o6 {
    public static B b(Object... args) {
        return null;
    }
}
