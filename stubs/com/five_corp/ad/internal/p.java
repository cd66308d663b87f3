// Stand-in for FiveAd's p (obfuscated internal, no behaviour).
package com.five_corp.ad.internal;

public interface p {
    void a();
}
