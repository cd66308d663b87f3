// Stand-in for ironSource LevelPlay's b (obfuscated internal, no behaviour).
package com.ironsource.lifecycle;

public class b {
    public static void a(Object... args) {
    }

    public static void b(Object... args) {
    }

    public static void c(Object... args) {
    }

    public static void d(Object... args) {
    }

    public static void e(Object... args) {
    }
}
