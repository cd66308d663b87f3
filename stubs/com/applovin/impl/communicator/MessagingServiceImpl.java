// Stand-in for AppLovin's MessagingServiceImpl (obfuscated internal, no behaviour).
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(Object... args) {
    }
}
