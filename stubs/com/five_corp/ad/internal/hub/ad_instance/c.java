// Stand-in for FiveAd's c (obfuscated internal, no behaviour).
package com.five_corp.ad.internal.hub.ad_instance;

public interface c {
    void b();
}
