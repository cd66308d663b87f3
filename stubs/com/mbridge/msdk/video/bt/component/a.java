// Stand-in for Mintegral's a (obfuscated internal, no behaviour).
package com.mbridge.msdk.video.bt.component;

public class a {
    public void a(Object target, String message) {
    }
}
