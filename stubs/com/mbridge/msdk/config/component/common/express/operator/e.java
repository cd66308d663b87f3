// Stand-in for Mintegral's e (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.component.common.express.operator;

public class e {
    public static Object g(Comparable a, Comparable b) {
        return null;
    }

    public static Object l(Comparable a, Comparable b) {
        return null;
    }

    public static Object j(Comparable a, Comparable b) {
        return null;
    }

    public static Object h(Comparable a, Comparable b) {
        return null;
    }

    public static Object i(Comparable a, Comparable b) {
        return null;
    }

    public static Object k(Comparable a, Comparable b) {
        return null;
    }
}
