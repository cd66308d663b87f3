// Stand-in for Mintegral's a (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.component.info.provider;

public class a {
    public static void a(Object... args) {
    }
}
