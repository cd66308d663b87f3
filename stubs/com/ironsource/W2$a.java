// Stand-in for ironSource LevelPlay's W2$a (obfuscated internal, no behaviour).
package com.ironsource;

public class W2$a {
    public static void b(Object... args) {
    }
}
