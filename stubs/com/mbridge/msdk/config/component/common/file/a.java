// Stand-in for Mintegral's a (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.component.common.file;

public class a {
    public static void l(Object... args) {
    }
}
