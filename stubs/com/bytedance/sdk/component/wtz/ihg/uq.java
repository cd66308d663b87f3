// Stand-in for Pangle's uq (obfuscated internal, no behaviour).
package com.bytedance.sdk.component.wtz.ihg;

public class uq {
    public static void c(Object... args) {
    }
}
