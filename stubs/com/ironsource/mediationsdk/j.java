// Stand-in for ironSource LevelPlay's j (obfuscated internal, no behaviour).
package com.ironsource.mediationsdk;

public class j {
    public static void b(Object... args) {
    }
}
