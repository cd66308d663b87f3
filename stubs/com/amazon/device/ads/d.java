// Stand-in for Amazon APS's interstitial ad (obfuscated d): its listener m and view k.
package com.amazon.device.ads;

import android.view.View;

public class d {
    public DTBAdInterstitialListener m;
    public View k;
}
