// Stand-in for AppLovin's f (obfuscated internal, no behaviour).
package com.applovin.impl.mediation;

public class f {
    public static void b(Object... args) {
    }
}
