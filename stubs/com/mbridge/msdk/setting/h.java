// Stand-in for Mintegral's h (obfuscated internal, no behaviour).
package com.mbridge.msdk.setting;

public class h {
    public g d(String appId) {
        return null;
    }
}
