// Stand-in for Amazon APS's remote config (obfuscated f): holds no values, so a lookup gives its default.
package com.amazon.device.ads;

public class f {
    public static Integer a(int defaultValue, String key, String group) {
        return defaultValue;
    }
}
