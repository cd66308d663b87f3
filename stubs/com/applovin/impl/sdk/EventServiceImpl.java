// Stand-in for AppLovin's EventServiceImpl (obfuscated internal, no behaviour).
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(Object... args) {
    }
}
