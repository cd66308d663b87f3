// Stand-in for Unity Ads's BiddingBaseManager (obfuscated internal, no behaviour).
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void a(Object... args) {
    }

    public static void b(Object... args) {
    }
}
