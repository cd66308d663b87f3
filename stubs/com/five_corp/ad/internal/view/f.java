// Stand-in for FiveAd's f (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.view;

public interface f {
    void a(float x, float y);
}
