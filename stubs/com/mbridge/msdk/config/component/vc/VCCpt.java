// Stand-in for Mintegral's VCCpt (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public static void g(Object... args) {
    }
}
