// Stand-in for FiveAd's b (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.view;

public interface b {
    void onVideoTransformed(float x, float y);
}
