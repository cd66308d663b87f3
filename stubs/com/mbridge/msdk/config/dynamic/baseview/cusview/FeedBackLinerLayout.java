// Stand-in for Mintegral's FeedBackLinerLayout (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class FeedBackLinerLayout {
    public static void b(Object... args) {
    }
}
