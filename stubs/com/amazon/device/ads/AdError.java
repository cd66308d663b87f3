// Stand-in for Amazon APS's AdError (a: code, b: message).
package com.amazon.device.ads;

public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        a = code;
        b = message;
    }
}
