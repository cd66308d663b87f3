// Stand-in for Unity Ads's ScarBannerContainer (obfuscated internal, no behaviour).
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(Object... args) {
    }
}
