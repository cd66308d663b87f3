// Stand-in for a Mintegral SDK internal (binddata wrapper a): b(String) hands the string back unchanged.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a {
    public static Object b(String value) {
        return value;
    }
}
