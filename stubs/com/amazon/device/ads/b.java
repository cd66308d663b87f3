// Stand-in for Amazon APS's banner ad view (obfuscated b): its listener m.
package com.amazon.device.ads;

public class b {
    public DTBAdBannerListener m;
}
