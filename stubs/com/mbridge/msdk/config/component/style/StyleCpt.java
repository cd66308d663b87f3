// Stand-in for Mintegral's StyleCpt (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.component.style;

public class StyleCpt {
    public static void g(Object... args) {
    }
}
