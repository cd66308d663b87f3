// Stand-in for FiveAd's i (obfuscated internal, no behaviour).
package com.five_corp.ad.internal;

public interface i {
    void a();
}
