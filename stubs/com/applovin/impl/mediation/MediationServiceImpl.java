// Stand-in for AppLovin's MediationServiceImpl (obfuscated internal, no behaviour).
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void b(Object... args) {
    }

    public static void g(Object... args) {
    }
}
