// Stand-in for Mintegral's a (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a {
    public static Object b(Object... args) {
        return null;
    }
}
