// Stand-in for AppLovin's a (obfuscated internal, no behaviour; its member type a comes from NestedA).
package com.applovin.impl.privacy.cmp;

public class a extends NestedA {
    public static void d(Object... args) {
    }
}
