// Stand-in for Mintegral's MoreOfferContainerView (obfuscated internal, no behaviour).
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class MoreOfferContainerView {
    public static void b(Object... args) {
    }
}
