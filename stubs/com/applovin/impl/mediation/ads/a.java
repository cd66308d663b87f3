// Stand-in for AppLovin's a (obfuscated internal, no behaviour).
package com.applovin.impl.mediation.ads;

public class a {
    public static void b(Object... args) {
    }
}
