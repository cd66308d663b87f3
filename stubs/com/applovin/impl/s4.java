// Stand-in for AppLovin's s4 (obfuscated internal, no behaviour).
package com.applovin.impl;

public class s4 {
    public static void d(Object... args) {
    }

    public static void b(Object... args) {
    }

    public static class a {
    }

    public interface b {
        void a(boolean success, Object first, Object second);
    }
}
