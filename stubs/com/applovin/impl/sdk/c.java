// Stand-in for AppLovin's c (obfuscated internal, no behaviour; its member type c comes from NestedC).
package com.applovin.impl.sdk;

public class c extends NestedC {
    public static void b(Object... args) {
    }

    public static class a {
    }

    public interface b {
        void a(a event);
    }
}
