// Stand-in for Mintegral's b (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.component.status;

public class b {
    public static void a(Object... args) {
    }
}
