// Stand-in for FiveAd's f (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.hub.global;

public interface f {
    void a(Object value);
}
